/*
 * Carries four int registration switches with plain accessors; no value is checked, so any int is
 * stored, and a switch that was never set reads as zero.
 */
package app.chat;

/**
 * There is no toString override, so printing an instance gives Object's class-name-and-hash form
 * rather than the switch values.
 */
public final  class RegisterConfig {
    private int enableCheckInviteCode;
    private int enableCheckPhone;
    private int enableInviteCode;
    private int quickRegister;

    public int getEnableCheckInviteCode() {
        return enableCheckInviteCode;
    }

    public int getEnableCheckPhone() {
        return enableCheckPhone;
    }

    public int getEnableInviteCode() {
        return enableInviteCode;
    }

    public int getQuickRegister() {
        return quickRegister;
    }

    public void setEnableCheckInviteCode(int enableCheckInviteCode) {
        this.enableCheckInviteCode = enableCheckInviteCode;
    }

    public void setEnableCheckPhone(int enableCheckPhone) {
        this.enableCheckPhone = enableCheckPhone;
    }

    public void setEnableInviteCode(int enableInviteCode) {
        this.enableInviteCode = enableInviteCode;
    }

    public void setQuickRegister(int quickRegister) {
        this.quickRegister = quickRegister;
    }
}
