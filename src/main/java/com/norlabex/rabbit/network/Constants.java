package com.norlabex.rabbit.network;

public class Constants {
    /** The backend's base URL; the setting rabbit.host points it at the machine where the backend listens. */
    public static final String HOST = System.getProperty("rabbit.host", "http://127.0.0.1:18089/");

    /**
     * A goods module_type (as sent by the server) to the enter type that GoodsDetailActivity and
     * ShopActivity read: 1 shop, 2 strict selection, 3 local feature, 4 door service, 5 points mall.
     * The pairs are those of the home entrances (module 16, 7, 1, 6 open the shop with 1, 2, 3, 4; 14 the points mall).
     */
    public static int getEnterType(String moduleType) {
        switch (moduleType) {
            case "7":
                return 2;
            case "1":
                return 3;
            case "6":
                return 4;
            case "14":
                return 5;
            default:
                return 1;
        }
    }

    /** The inverse of getEnterType. */
    public static String getModuleType(int enterType) {
        switch (enterType) {
            case 2:
                return "7";
            case 3:
                return "1";
            case 4:
                return "6";
            case 5:
            case 6:
                return "14";
            default:
                return "16";
        }
    }
}
