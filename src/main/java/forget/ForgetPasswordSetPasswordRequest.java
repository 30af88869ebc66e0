package forget;

/**
 * Body of the last recovery step. The answer is sent again, so the server can check it once more
 * before it changes the password.
 */
public class ForgetPasswordSetPasswordRequest {

    private String account;
    private int questionId;
    private String answer;
    /**
     * Sent together with the account, question and answer; all four go in one body.
     */
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
