/*
 * Carries one security-question answer: the account it is for, the numeric question id and the
 * answer text. Fields stay null or 0 until their setters run, and nothing here checks them.
 */
package request;

/**
 * Body of POST /api/exclude/secretProtectionVerify: an answer to one of the account's security questions.
 */
public class SafetyVerifyRequest {

    private String account;
    private int questionId;
    private String answer;

    public SafetyVerifyRequest() {
    }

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
