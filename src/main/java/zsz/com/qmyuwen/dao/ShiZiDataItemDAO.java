/*
 * Builds a fixed, in-memory catalogue of word-learning entries and hands out views of it. The
 * constructor fills one list with every entry. Each entry pairs a Chinese word and its pinyin with
 * an English word, picture and icon resources, data-file paths and two voice clips, and nothing is
 * read from storage. The other methods only read that list: one returns it as is, one filters it
 * on the pass flag, one returns a random ordering, and one finds an entry's index by its Chinese
 * text. The single list is built once per instance and is never changed by these methods.
 */
package zsz.com.qmyuwen.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.shizi.DataCategory;
import zsz.com.qmyuwen.shizi.ShiZiDataItem;

/**
 * Each instance builds its own list, so two instances hold separate lists whose items are distinct
 * objects with equal values.
 */
public class ShiZiDataItemDAO {

	/**
	 * Holds the entries in the order they are added below. That order, not id order, is what
	 * position() indexes and what getDataItems() and getPassDataItems() keep.
	 */
	private List<ShiZiDataItem> mList;
	
	/**
	 * Adds entries one at a time through a single reusable variable: set fields on the current
	 * object, add it, then point the variable at a fresh object. Entries are grouped roughly as
	 * animals (ids from 1000), fruits (2000s) and other things (3000s). A tail of mixed entries
	 * follows, added out of id order.
	 */
	public ShiZiDataItemDAO() {
		mList = new ArrayList<ShiZiDataItem>();		
		// Every entry fills the same fields: a numeric id, a category, the bare Chinese word, that
		// word followed by its pinyin in brackets, the English word, drawable ids for a picture
		// and an icon, matching data-file paths under shizi_data, and raw ids for a Chinese and an
		// English voice clip. Icon resources and files carry a _1 suffix, and the Chinese voice
		// clip a 1 suffix.
		ShiZiDataItem aItem = new ShiZiDataItem();
		aItem.setId(1000);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("狗");
		aItem.setCh("狗 [gǒu]");
		aItem.setEn("dog");
		aItem.setPicId(R.drawable.dog);
		aItem.setIconId(R.drawable.dog_1);
		aItem.setIconFilename("shizi_data/dog_1.dat");
		aItem.setPicFilename("shizi_data/dog.dat");
		aItem.setChVoiceId(R.raw.dog1);
		aItem.setEnVoiceId(R.raw.dog);
		mList.add(aItem);
		// A new object is needed before the next entry is filled in. Setting fields on the one
		// just added would overwrite it inside the list instead of creating a second entry.
		aItem = new ShiZiDataItem();
		
		aItem.setId(1005);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("蚂蚁");
		aItem.setCh("蚂蚁 [mǎ yǐ]");
		aItem.setEn("ant");
		aItem.setPicId(R.drawable.ant);
		aItem.setIconId(R.drawable.ant_1);
		aItem.setIconFilename("shizi_data/ant_1.dat");
		aItem.setPicFilename("shizi_data/ant.dat");
		aItem.setChVoiceId(R.raw.ant1);
		aItem.setEnVoiceId(R.raw.ant);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1010);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("母鸡");
		
		aItem.setCh("母鸡 [mǔ jī]");
		aItem.setEn("hen");
		aItem.setPicId(R.drawable.hen);
		aItem.setIconId(R.drawable.hen_1);
		aItem.setIconFilename("shizi_data/hen_1.dat");
		aItem.setPicFilename("shizi_data/hen.dat");
		aItem.setChVoiceId(R.raw.hen1);
		aItem.setEnVoiceId(R.raw.hen);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1035);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("狮子");
		
		aItem.setCh("狮子 [shī zǐ]");
		aItem.setEn("lion");
		aItem.setChVoiceId(R.raw.lion1);
		aItem.setEnVoiceId(R.raw.lion);
		aItem.setPicId(R.drawable.lion);
		aItem.setIconId(R.drawable.lion_1);
		aItem.setIconFilename("shizi_data/lion_1.dat");
		aItem.setPicFilename("shizi_data/lion.dat");
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1040);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("牦牛");
				
		aItem.setEn("yak");
		
		aItem.setCh("牦牛 [máo niú]");
		aItem.setChVoiceId(R.raw.yak1);
		aItem.setEnVoiceId(R.raw.yak);
		aItem.setPicId(R.drawable.yak);
		aItem.setIconId(R.drawable.yak_1);
		aItem.setIconFilename("shizi_data/yak_1.dat");
		aItem.setPicFilename("shizi_data/yak.dat");
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1050);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("鼠");
		
		aItem.setEn("mouse");
		aItem.setCh("鼠 [shǔ]");
		aItem.setChVoiceId(R.raw.mouse1);
		aItem.setEnVoiceId(R.raw.mouse);
		aItem.setPicId(R.drawable.rat);		
		aItem.setIconId(R.drawable.rat_1);
		aItem.setIconFilename("shizi_data/rat_1.dat");
		aItem.setPicFilename("shizi_data/rat.dat");
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1065);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("猴子");
		
		aItem.setCh("猴子 [hóu zǐ]");
		aItem.setEn("monkey");
		aItem.setPicId(R.drawable.monkey);		
		aItem.setIconId(R.drawable.monkey_1);
		aItem.setIconFilename("shizi_data/monkey_1.dat");
		aItem.setPicFilename("shizi_data/monkey.dat");
		aItem.setChVoiceId(R.raw.monkey1);
		aItem.setEnVoiceId(R.raw.monkey);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1075);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("猪");
		
		aItem.setCh("猪 [zhū]");
		aItem.setEn("pig");
		aItem.setChVoiceId(R.raw.pig1);
		aItem.setEnVoiceId(R.raw.pig);
		aItem.setPicId(R.drawable.pig);		
		aItem.setIconId(R.drawable.pig_1);
		aItem.setIconFilename("shizi_data/pig_1.dat");
		aItem.setPicFilename("shizi_data/pig.dat");
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1080);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("熊");
		
		aItem.setCh("熊 [xióng]");
		aItem.setEn("bear");
		aItem.setChVoiceId(R.raw.bear1);
		aItem.setEnVoiceId(R.raw.bear);
		aItem.setPicId(R.drawable.bear);		
		aItem.setIconId(R.drawable.bear_1);
		aItem.setIconFilename("shizi_data/bear_1.dat");
		aItem.setPicFilename("shizi_data/bear.dat");
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1100);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("熊猫");
		
		aItem.setCh("熊猫 [xióng māo]");
		aItem.setEn("panda");
		aItem.setPicId(R.drawable.panda);		
		aItem.setIconId(R.drawable.panda_1);
		aItem.setIconFilename("shizi_data/panda_1.dat");
		aItem.setPicFilename("shizi_data/panda.dat");
		aItem.setChVoiceId(R.raw.panda1);
		aItem.setEnVoiceId(R.raw.panda);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1110);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("狐狸");
		
		aItem.setCh("狐狸 [hú lí]");
		aItem.setEn("fox");
		aItem.setPicId(R.drawable.fox);		
		aItem.setIconId(R.drawable.fox_1);
		aItem.setIconFilename("shizi_data/fox_1.dat");
		aItem.setPicFilename("shizi_data/fox.dat");
		aItem.setChVoiceId(R.raw.fox1);
		aItem.setEnVoiceId(R.raw.fox);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1120);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("鸽子");
		
		aItem.setCh("鸽子 [gē zǐ]");
		aItem.setEn("pigeon");
		aItem.setPicId(R.drawable.pigeon);		
		aItem.setIconId(R.drawable.pigeon_1);
		aItem.setIconFilename("shizi_data/pigeon_1.dat");
		aItem.setPicFilename("shizi_data/pigeon.dat");
		aItem.setChVoiceId(R.raw.pigeon1);
		aItem.setEnVoiceId(R.raw.pigeon);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1130);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("鱼");
		
		aItem.setCh("鱼 [yú]");
		aItem.setEn("fish");
		aItem.setPicId(R.drawable.fish);		
		aItem.setIconId(R.drawable.fish_1);
		aItem.setIconFilename("shizi_data/fish_1.dat");
		aItem.setPicFilename("shizi_data/fish.dat");
		aItem.setChVoiceId(R.raw.fish1);
		aItem.setEnVoiceId(R.raw.fish);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1140);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("青蛙");
		
		aItem.setCh("青蛙 [qīng wā]");
		aItem.setEn("frog");
		aItem.setPicId(R.drawable.frog);		
		aItem.setIconId(R.drawable.frog_1);
		aItem.setIconFilename("shizi_data/frog_1.dat");
		aItem.setPicFilename("shizi_data/frog.dat");
		aItem.setChVoiceId(R.raw.frog1);
		aItem.setEnVoiceId(R.raw.frog);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1150);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("蝴蝶");
		
		aItem.setCh("蝴蝶 [hú dié]");
		aItem.setEn("butterfly");
		aItem.setPicId(R.drawable.butterfly);		
		aItem.setIconId(R.drawable.butterfly_1);
		aItem.setIconFilename("shizi_data/butterfly_1.dat");
		aItem.setPicFilename("shizi_data/butterfly.dat");
		aItem.setChVoiceId(R.raw.butterfly1);
		aItem.setEnVoiceId(R.raw.butterfly);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1180);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("象");
		
		aItem.setCh("象 [xiàng]");
		aItem.setEn("elephant");
		aItem.setPicId(R.drawable.elephant);		
		aItem.setIconId(R.drawable.elephant_1);
		aItem.setIconFilename("shizi_data/elephant_1.dat");
		aItem.setPicFilename("shizi_data/elephant.dat");
		aItem.setChVoiceId(R.raw.elephant1);
		aItem.setEnVoiceId(R.raw.elephant);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		// Fruit entries start here, numbered in the 2000s.
		aItem.setId(2010);
		aItem.setCategory(DataCategory.FRUIT);
		aItem.setContent("苹果");
		
		aItem.setCh("苹果 [píng guǒ]");
		aItem.setEn("apple");
		aItem.setPicId(R.drawable.apple);		
		aItem.setIconId(R.drawable.apple_1);
		aItem.setIconFilename("shizi_data/apple_1.dat");
		aItem.setPicFilename("shizi_data/apple.dat");
		aItem.setChVoiceId(R.raw.apple1);
		aItem.setEnVoiceId(R.raw.apple);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();				

		aItem.setId(2030);
		aItem.setCategory(DataCategory.FRUIT);
		aItem.setContent("西瓜");
		
		aItem.setCh("西瓜 [xī guā]");
		aItem.setEn("watermelon");
		aItem.setPicId(R.drawable.watermelon);		
		aItem.setIconId(R.drawable.watermelon_1);
		aItem.setIconFilename("shizi_data/watermelon_1.dat");
		aItem.setPicFilename("shizi_data/watermelon.dat");
		aItem.setChVoiceId(R.raw.watermelon1);
		aItem.setEnVoiceId(R.raw.watermelon);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(2035);
		aItem.setCategory(DataCategory.FRUIT);
		aItem.setContent("桃子");
		
		aItem.setCh("桃子 [táo zǐ]");
		aItem.setEn("peach");
		aItem.setPicId(R.drawable.peach);		
		aItem.setIconId(R.drawable.peach_1);
		aItem.setIconFilename("shizi_data/peach_1.dat");
		aItem.setPicFilename("shizi_data/peach.dat");
		aItem.setChVoiceId(R.raw.peach1);
		aItem.setEnVoiceId(R.raw.peach);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(2040);
		aItem.setCategory(DataCategory.FRUIT);
		aItem.setContent("柠檬");
		
		aItem.setCh("柠檬 [níng méng]");
		aItem.setEn("lemon");
		aItem.setPicId(R.drawable.lemon);		
		aItem.setIconId(R.drawable.lemon_1);
		aItem.setIconFilename("shizi_data/lemon_1.dat");
		aItem.setPicFilename("shizi_data/lemon.dat");
		aItem.setChVoiceId(R.raw.lemon1);
		aItem.setEnVoiceId(R.raw.lemon);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();

		aItem.setId(2070);
		aItem.setCategory(DataCategory.FRUIT);
		aItem.setContent("葡萄");
		
		aItem.setCh("葡萄 [pú táo]");
		aItem.setEn("grape");
		aItem.setPicId(R.drawable.grape);		
		aItem.setIconId(R.drawable.grape_1);
		aItem.setIconFilename("shizi_data/grape_1.dat");
		aItem.setPicFilename("shizi_data/grape.dat");
		aItem.setChVoiceId(R.raw.grape1);
		aItem.setEnVoiceId(R.raw.grape);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(2080);
		aItem.setCategory(DataCategory.FRUIT);
		aItem.setContent("橙子");
		
		aItem.setCh("橙子 [chéng zǐ]");
		aItem.setEn("orange");
		aItem.setPicId(R.drawable.orange);		
		aItem.setIconId(R.drawable.orange_1);
		aItem.setIconFilename("shizi_data/orange_1.dat");
		aItem.setPicFilename("shizi_data/orange.dat");
		aItem.setChVoiceId(R.raw.orange1);
		aItem.setEnVoiceId(R.raw.orange);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		// Entries in the OTHER category start here, numbered in the 3000s.
		aItem.setId(3030);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("盒子");
		
		aItem.setCh("盒子 [hé zǐ]");
		aItem.setEn("box");
		aItem.setPicId(R.drawable.box);		
		aItem.setIconId(R.drawable.box_1);
		aItem.setIconFilename("shizi_data/box_1.dat");
		aItem.setPicFilename("shizi_data/box.dat");
		aItem.setChVoiceId(R.raw.box1);
		aItem.setEnVoiceId(R.raw.box);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3040);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("汽车");
		
		aItem.setCh("汽车 [qì chē]");
		aItem.setEn("car");
		aItem.setPicId(R.drawable.car);		
		aItem.setIconId(R.drawable.car_1);
		aItem.setIconFilename("shizi_data/car_1.dat");
		aItem.setPicFilename("shizi_data/car.dat");
		aItem.setChVoiceId(R.raw.car1);
		aItem.setEnVoiceId(R.raw.car);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3050);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("杯子");
		
		aItem.setCh("杯子 [bēi zǐ]");
		aItem.setEn("cup");
		aItem.setPicId(R.drawable.cup);		
		aItem.setIconId(R.drawable.cup_1);
		aItem.setIconFilename("shizi_data/cup_1.dat");
		aItem.setPicFilename("shizi_data/cup.dat");
		aItem.setChVoiceId(R.raw.cup1);
		aItem.setEnVoiceId(R.raw.cup);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3060);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("蛋");
		
		aItem.setCh("蛋 [dàn]");
		aItem.setEn("egg");
		aItem.setPicId(R.drawable.egg);
		aItem.setIconId(R.drawable.egg_1);
		aItem.setIconFilename("shizi_data/egg_1.dat");
		aItem.setPicFilename("shizi_data/egg.dat");
		aItem.setChVoiceId(R.raw.egg1);
		aItem.setEnVoiceId(R.raw.egg);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3070);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("风扇");
		
		aItem.setCh("风扇 [fēng shàn]");
		aItem.setEn("fan");
		aItem.setPicId(R.drawable.fan);
		aItem.setIconId(R.drawable.fan_1);
		aItem.setIconFilename("shizi_data/fan_1.dat");
		aItem.setPicFilename("shizi_data/fan.dat");
		aItem.setChVoiceId(R.raw.fan1);
		aItem.setEnVoiceId(R.raw.fan);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3080);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("花儿");
		
		aItem.setCh("花儿 [huā ér]");
		aItem.setEn("flower");
		aItem.setPicId(R.drawable.flower);
		aItem.setIconId(R.drawable.flower_1);
		aItem.setIconFilename("shizi_data/flower_1.dat");
		aItem.setPicFilename("shizi_data/flower.dat");
		aItem.setChVoiceId(R.raw.flower1);
		aItem.setEnVoiceId(R.raw.flower);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3090);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("礼品");
		
		aItem.setCh("礼品 [lǐ pǐn]");
		aItem.setEn("gift");
		aItem.setPicId(R.drawable.gift);
		aItem.setIconId(R.drawable.gift_1);
		aItem.setIconFilename("shizi_data/gift_1.dat");
		aItem.setPicFilename("shizi_data/gift.dat");
		aItem.setChVoiceId(R.raw.gift1);
		aItem.setEnVoiceId(R.raw.gift);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		// This id repeats the one given to the previous entry, and the same happens with 3110 and
		// 1100 further down. An id alone therefore does not identify one entry, while the Chinese
		// text that position() matches on differs for every entry in this list.
		aItem.setId(3090);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("女孩");
		
		aItem.setCh("女孩 [nǚ hái]");
		aItem.setEn("girl");
		aItem.setPicId(R.drawable.girl);
		aItem.setIconId(R.drawable.girl_1);
		aItem.setIconFilename("shizi_data/girl_1.dat");
		aItem.setPicFilename("shizi_data/girl.dat");
		aItem.setChVoiceId(R.raw.girl1);
		aItem.setEnVoiceId(R.raw.girl);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3100);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("帽子");
		
		aItem.setCh("帽子 [mào zǐ]");
		aItem.setEn("hat");
		aItem.setPicId(R.drawable.hat);
		aItem.setIconId(R.drawable.hat_1);
		aItem.setIconFilename("shizi_data/hat_1.dat");
		aItem.setPicFilename("shizi_data/hat.dat");
		aItem.setChVoiceId(R.raw.hat1);
		aItem.setEnVoiceId(R.raw.hat);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3110);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("房子");
		
		aItem.setCh("房子 [fáng zǐ]");
		aItem.setEn("house");
		aItem.setPicId(R.drawable.house);
		aItem.setIconId(R.drawable.house_1);
		aItem.setIconFilename("shizi_data/house_1.dat");
		aItem.setPicFilename("shizi_data/house.dat");
		aItem.setChVoiceId(R.raw.house1);
		aItem.setEnVoiceId(R.raw.house);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		// Same id as the house entry just above.
		aItem.setId(3110);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("风筝");
		
		aItem.setCh("风筝 [fēng zhēng]");
		aItem.setEn("kite");
		aItem.setPicId(R.drawable.kite);
		aItem.setIconId(R.drawable.kite_1);
		aItem.setIconFilename("shizi_data/kite_1.dat");
		aItem.setPicFilename("shizi_data/kite.dat");
		aItem.setChVoiceId(R.raw.kite1);
		aItem.setEnVoiceId(R.raw.kite);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3170);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("彩虹");
		
		aItem.setCh("彩虹 [cǎi hóng]");
		aItem.setEn("rainbow");
		aItem.setPicId(R.drawable.rainbow);
		aItem.setIconId(R.drawable.rainbow_1);
		aItem.setIconFilename("shizi_data/rainbow_1.dat");
		aItem.setPicFilename("shizi_data/rainbow.dat");
		aItem.setChVoiceId(R.raw.rainbow1);
		aItem.setEnVoiceId(R.raw.rainbow);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3200);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("护士");
		
		aItem.setCh("护士 [hù shi]");
		aItem.setEn("nurse");
		aItem.setPicId(R.drawable.nurse);
		aItem.setIconId(R.drawable.nurse_1);
		aItem.setIconFilename("shizi_data/nurse_1.dat");
		aItem.setPicFilename("shizi_data/nurse.dat");
		aItem.setChVoiceId(R.raw.nurse1);
		aItem.setEnVoiceId(R.raw.nurse);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		// From here on entries come after the OTHER group whatever their id or category; this one
		// is an ANIMAL with a 3000s id.
		aItem.setId(3310);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("金鱼");
		
		aItem.setCh("金鱼 [jīn yú]");
		aItem.setEn("goldfish");
		aItem.setPicId(R.drawable.goldfish);
		
		aItem.setIconId(R.drawable.goldfish_1);
		aItem.setIconFilename("shizi_data/goldfish_1.dat");
		aItem.setPicFilename("shizi_data/goldfish.dat");
		aItem.setChVoiceId(R.raw.goldfish1);
		aItem.setEnVoiceId(R.raw.goldfish);
		// Marking the entry as not passable keeps it out of getPassDataItems(). It still counts in
		// getDataItems(), size(), reArrange() and position().
		aItem.setCanPass(false);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		// This id falls between those of the first animal block (1020 sits between 1010 and 1035),
		// yet the entry is appended after all the others. Its index reflects insertion order, not
		// its id.
		aItem.setId(1020);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("鸟");
		
		aItem.setCh("鸟 [niǎo]");
		aItem.setEn("bird");
		aItem.setChVoiceId(R.raw.bird1);
		aItem.setEnVoiceId(R.raw.bird);
		aItem.setPicId(R.drawable.bird);		
		aItem.setIconId(R.drawable.bird_1);
		aItem.setIconFilename("shizi_data/bird_1.dat");
		aItem.setPicFilename("shizi_data/bird.dat");
		aItem.setCanPass(false);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();		
		
		aItem.setId(1030);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("猫");
		
		aItem.setCh("猫 [māo]");
		aItem.setEn("cat");
		aItem.setChVoiceId(R.raw.cat1);
		aItem.setEnVoiceId(R.raw.cat);
		aItem.setPicId(R.drawable.cat);		
		aItem.setIconId(R.drawable.cat_1);
		aItem.setIconFilename("shizi_data/cat_1.dat");
		aItem.setPicFilename("shizi_data/cat.dat");
		aItem.setCanPass(false);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1015);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("鸭子");
		
		aItem.setCh("鸭子 [yā zǐ]");
		aItem.setEn("duck");
		aItem.setPicId(R.drawable.duck);
		aItem.setIconId(R.drawable.duck_1);
		aItem.setIconFilename("shizi_data/duck_1.dat");
		aItem.setPicFilename("shizi_data/duck.dat");
		aItem.setChVoiceId(R.raw.duck1);
		aItem.setEnVoiceId(R.raw.duck);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1060);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("马");
		
		aItem.setCh("马 [mǎ]");
		aItem.setEn("horse");
		aItem.setPicId(R.drawable.horse);
		aItem.setIconId(R.drawable.horse_1);
		aItem.setIconFilename("shizi_data/horse_1.dat");
		aItem.setPicFilename("shizi_data/horse.dat");
		aItem.setChVoiceId(R.raw.horse1);
		aItem.setEnVoiceId(R.raw.horse);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
			
		aItem.setId(3010);		
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("斧子");
		
		aItem.setCh("斧子 [fǔ zǐ]");
		aItem.setEn("axe");
				
		aItem.setPicId(R.drawable.axe);
		aItem.setIconId(R.drawable.axe_1);
		aItem.setIconFilename("shizi_data/axe_1.dat");
		aItem.setPicFilename("shizi_data/axe.dat");
		aItem.setChVoiceId(R.raw.axe1);
		aItem.setEnVoiceId(R.raw.axe);
		aItem.setCanPass(false);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(3150);
		aItem.setCategory(DataCategory.OTHER);
		aItem.setContent("铅笔");
		
		aItem.setCh("铅笔 [qiān bǐ]");
		aItem.setEn("pencil");
				
		aItem.setPicId(R.drawable.pencil);
		aItem.setIconId(R.drawable.pencil_1);
		aItem.setIconFilename("shizi_data/pencil_1.dat");
		aItem.setPicFilename("shizi_data/pencil.dat");
		aItem.setChVoiceId(R.raw.pencil1);
		aItem.setEnVoiceId(R.raw.pencil);
		aItem.setCanPass(false);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		aItem.setId(1090);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("山羊");
		
		aItem.setCh("山羊 [shān yáng]");
		aItem.setEn("goat");
		aItem.setPicId(R.drawable.goat);
		aItem.setIconId(R.drawable.goat_1);
		aItem.setIconFilename("shizi_data/goat_1.dat");
		aItem.setPicFilename("shizi_data/goat.dat");
		aItem.setChVoiceId(R.raw.goat1);
		aItem.setEnVoiceId(R.raw.goat);				
		aItem.setCanPass(false);
		mList.add(aItem);		
		aItem = new ShiZiDataItem();
		
		// Reuses id 1100, already given to the panda entry.
		aItem.setId(1100);
		aItem.setCategory(DataCategory.ANIMAL);
		aItem.setContent("海象");
		
		aItem.setCh("海象 [hǎi xiàng]");
		aItem.setEn("walrus");
		aItem.setPicId(R.drawable.walrus);
		aItem.setIconId(R.drawable.walrus_1);
		aItem.setIconFilename("shizi_data/walrus_1.dat");
		aItem.setPicFilename("shizi_data/walrus.dat");
		aItem.setChVoiceId(R.raw.walrus1);
		aItem.setEnVoiceId(R.raw.walrus);
		aItem.setCanPass(false);
		mList.add(aItem);		
			
	}

	/**
	 * Returns the internal list itself, not a copy. Any change a caller makes to it, such as
	 * adding, removing or reordering entries, changes what size(), position(), getPassDataItems()
	 * and reArrange() see afterwards.
	 */
	public List<ShiZiDataItem> getDataItems() {				
		return mList;
	}
	
	/**
	 * Builds a new list on each call holding the entries whose pass flag is true, in the same
	 * relative order as the full list. The entries are the same objects, not copies, and an empty
	 * list comes back if no entry is passable.
	 */
	public List<ShiZiDataItem> getPassDataItems() {						
		List<ShiZiDataItem> listPassDataItems = new ArrayList<ShiZiDataItem>();
		// Entries are only read here, never removed, so the size bound stays valid for the whole
		// loop.
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).getCanPass()) {
				listPassDataItems.add(mList.get(i));
			}
		}
		return listPassDataItems;
	}

	/**
	 * Returns all entries in a random order, except those with ids 1111, 1112 or 1113, which are
	 * dropped. Each step draws a random position in a shrinking working copy, takes that entry and
	 * removes it, so every entry is visited exactly once and none appears twice. The full list
	 * itself keeps its original order.
	 */
	public List<ShiZiDataItem> reArrange() {		
		List<ShiZiDataItem> tempList1 = new ArrayList<ShiZiDataItem>();
		List<ShiZiDataItem> tempList2 = new ArrayList<ShiZiDataItem>();
		// Working on a copy means the removals during the draw never touch mList.
		tempList2.addAll(mList);
		// A fresh unseeded generator is made on every call, so the order is expected to vary
		// between calls and cannot be replayed from a seed.
		Random random = new Random();		
		// The loop count is fixed up front because tempList2 shrinks by one each pass. With n
		// entries the draws are nextInt(n), nextInt(n-1), down to nextInt(1), which is always 0.
		// For 3 entries: nextInt(3) may give 2, then nextInt(2) picks among the two left, and the
		// last one is taken. An empty list skips the loop and returns an empty list.
		int nCount = mList.size();		
		for (int i = 0; i < nCount; i++) {
			// The bound is never zero inside the loop, since on pass i the working copy still
			// holds nCount - i entries.
			int index = random.nextInt(tempList2.size());
			// Excluded ids are only skipped, not re-drawn, so the result is shorter than mList by
			// the number of entries carrying them.
			if ( (tempList2.get(index).getId() != 1111) && (tempList2.get(index).getId() != 1112) && (tempList2.get(index).getId() != 1113)) {
				tempList1.add(tempList2.get(index));
			}
						 
			// Removal happens whether or not the entry was kept. That keeps the bound above zero
			// and ends the draw with the working copy empty. ArrayList removal shifts later
			// elements, so the whole shuffle takes time quadratic in the list size.
			tempList2.remove(index);
		}
		
		return tempList1;		
	}	
	
	/**
	 * Counts every entry, passable or not; with the entries built above that is 44.
	 */
	public int size() {
		return mList.size();
	}	
	
	/**
	 * Returns the first index whose entry has the same Chinese text as the argument, compared with
	 * String.equals. An equal-content object from another instance matches too, and ids play no
	 * part. Returns -1 when nothing matches, including when the argument's text is null; a null
	 * argument throws NullPointerException.
	 */
	public int position(ShiZiDataItem aDataItem) {
		for (int i = 0; i < size(); i++) {
			// getContent() holds the bare word, such as 猫, not the 猫 [māo] form from getCh(), so
			// the argument must carry the bare word to be found.
			if (mList.get(i).getContent().equals(aDataItem.getContent())) {
				return i;				
			}
		}             
		return -1;
	}
}
