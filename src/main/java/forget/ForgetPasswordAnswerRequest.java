package forget;

/**
 * Body of the answer check: the account, the chosen security question and the answer typed.
 */
public class ForgetPasswordAnswerRequest {

    private String account;
    /**
     * Stays 0 if it is never set.
     */
    private int questionId;
    private String answer;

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
}
