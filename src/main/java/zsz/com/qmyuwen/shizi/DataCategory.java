package zsz.com.qmyuwen.shizi;

/**
 * 数据项类别
 */
public enum DataCategory {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() values.
     */
    ANIMAL,     //动物
    FRUIT,      //水果
    VEGETABLE,  //蔬菜
    OTHER       //其它
}
