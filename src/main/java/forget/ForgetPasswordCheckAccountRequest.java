package forget;

/**
 * Body of the first password-recovery step: the account whose security questions are wanted.
 */
public class ForgetPasswordCheckAccountRequest {

    /**
     * The only field sent in this step.
     */
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
