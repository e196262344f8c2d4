/*
 * Lets the user pick a puzzle picture from a Gallery and returns the choice to the calling
 * activity. onCreate loads every item from PinTuDataItemDAO, copies each item's picture id into an
 * array in list order for PinTuImageAdapter, and on a click returns the position as the "position"
 * extra with RESULT_OK, then finishes. Because the array keeps list order, the returned index
 * matches mlistItem and the DAO's item order.
 */
package zsz.com.qmyuwen.pintu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;

import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.dao.PinTuDataItemDAO;

public class BitmapsSelectActivity extends Activity {

	BaseItem mBaseItem;
	int nType;
	PinTuDataItemDAO mPintuDAO;
	List<BaseItem> mlistItem;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);    
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);     
        setContentView(R.layout.pintu_bitmaps_select); 
        
        mBaseItem=(BaseItem)getIntent().getSerializableExtra("com.zsz.baseitem");
        nType=mBaseItem.getId();

        mPintuDAO=new PinTuDataItemDAO(this);
        mlistItem=mPintuDAO.getDataItems();
        int nCount=mlistItem.size();
        // One entry per item, in the same order as mlistItem, so gallery index i shows item i's
        // picture.
        Integer[]  bitmapIds=new Integer[nCount];
        for(int i=0;i<nCount;i++)bitmapIds[i]=mlistItem.get(i).getPicId();
        Gallery g = (Gallery)findViewById(R.id.Gallery01);

        PinTuImageAdapter  imageAdapter=new PinTuImageAdapter(this);
        imageAdapter.setmImageIds(bitmapIds);
        g.setAdapter(imageAdapter);
        
        g.setBackgroundResource(R.drawable.default_homebg);
        g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent=new Intent();
                // The modulo keeps the result within the list's range; with 10 items, position 13
                // gives 3.
                intent.putExtra("position", position%mlistItem.size());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		String titleString=getString(R.string.app_name)+"-请-滑动-点击-选择图片";
		this.getWindow().setTitle(titleString);
	}
	@Override
	protected void onPause() {
	 	super.onPause();
	}	

}
