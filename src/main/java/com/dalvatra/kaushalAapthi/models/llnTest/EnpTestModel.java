/*
 * Plain data holder for one test question and its answer state. It keeps the text, image, options,
 * type, level and expected answer, plus what the user typed or clicked and whether that answer's
 * value was already added. A new instance is a text view with options and no selection.
 */
package com.dalvatra.kaushalAapthi.models.llnTest;

public class EnpTestModel {
    private String answer;
    private String edtAnswered;
    private String level;
    private int questionImgId;
    private String questionType;
    /**
     * Both flags default to true, so a question that is never configured is shown as text with
     * options.
     */
    private boolean isTextView = true;
    private boolean isHavingOptions = true;
    private String questionText;
    private String[] options;
    /**
     * -1 marks that no option has been chosen yet.
     */
    private int clickedPosition=-1;
    /**
     * Starts false; callers can set it once this answer's value has been added.
     */
    private boolean isValueAdded=false;
    private boolean isClicked=false;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public boolean isValueAdded() {
        return isValueAdded;
    }

    public void setValueAdded(boolean valueAdded) {
        isValueAdded = valueAdded;
    }

    public String getEdtAnswered() {
        return edtAnswered;
    }

    public void setEdtAnswered(String edtAnswered) {
        this.edtAnswered = edtAnswered;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isTextView() {
        return isTextView;
    }

    public void setTextView(boolean textView) {
        isTextView = textView;
    }

    public boolean isHavingOptions() {
        return isHavingOptions;
    }

    public void setHavingOptions(boolean havingOptions) {
        isHavingOptions = havingOptions;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public int getQuestionImgId() {
        return questionImgId;
    }

    public void setQuestionImgId(int questionImgId) {
        this.questionImgId = questionImgId;
    }

    public String[] getOptions() {
        return options;
    }

    /**
     * Keeps the array reference as passed, so later edits to the caller's array change the options
     * seen here.
     */
    public void setOptions(String[] options) {
        this.options = options;
    }
}
