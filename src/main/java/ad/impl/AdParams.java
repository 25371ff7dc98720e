/*
 * Holds a numeric code and a message, each read back unchanged through its getter; they start as 0
 * and null.
 */
package ad.impl;

public class AdParams {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setDescription(String description) {
        // 描述不保存
    }
}
