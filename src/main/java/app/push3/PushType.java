/*
 * Maps push channel kinds to integer codes, with getEnumType doing the reverse lookup by scanning
 * all constants.
 */
package app.push3;

/**
 * 推送的类型
 */
public enum PushType {

    Error(0),

    iOS(1),

    XiaoMI(2),

    Huawei(3),

    Vivo(4),

    Meizu(6),

    Other(7),

    FCM(10);

    private final int typeValue;
    PushType(int typeValue) {
        this.typeValue = typeValue;
    }

    public static PushType getEnumType(int code) {
        for (PushType type : PushType.values()) {
            if (type.getTypeValue() == code) {
                return type;
            }
        }
        // Codes with no constant, such as 5 or 8, give null.
        return null;
    }

    /**
     * 类型
     * @return type
     */
    public int getTypeValue() {
        return typeValue;
    }


}
