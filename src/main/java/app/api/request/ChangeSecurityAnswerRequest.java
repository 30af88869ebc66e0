/*
 * Carries an old question id and answer, a new question id and answer, and an int flag. There is
 * no builder, so callers fill it through the setters, and any field left unset keeps its default
 * of null or 0.
 */
package app.api.request;

public final class ChangeSecurityAnswerRequest {

    /**
     * 旧答案
     */
    private String answer;
    private int flag;
    /**
     * 新答案
     */
    private String newAnswer;
    /**
     * 新问题ID
     */
    private int newQuestionId;
    /**
     * 旧问题ID
     */
    private int questionId;


    public String getAnswer() {
        return answer;
    }

    public int getFlag() {
        return flag;
    }

    public String getNewAnswer() {
        return newAnswer;
    }

    public int getNewQuestionId() {
        return newQuestionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setNewAnswer(String newAnswer) {
        this.newAnswer = newAnswer;
    }

    public void setNewQuestionId(int newQuestionId) {
        this.newQuestionId = newQuestionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

}
