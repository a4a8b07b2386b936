package vpoint.chinhnb.animalchess.ai;

/**
 * Plain holder pairing a move value with its type label.
 */
public class AIRecord {
    public String TYPE;// xet xem la trap hay la thuong
    public int NUOC_DI; // nước đi
    /**
     *
     * @param type trap hay thuong
     * @param nuoc_di nước đi tiếp theo
     */
    public AIRecord(String type, int nuoc_di){
        TYPE = type;
        NUOC_DI = nuoc_di;
    }
}
