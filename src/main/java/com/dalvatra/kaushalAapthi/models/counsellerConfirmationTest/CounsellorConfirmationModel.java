/*
 * Holds one statement's text, its section label and the chosen answer, all filled through setters
 * after default construction. Comparing getLikedNum() with -1 tells answered rows from open ones.
 */
package com.dalvatra.kaushalAapthi.models.counsellerConfirmationTest;

/**
 * One counsellor confirmation statement and its section. likedNum stays -1 while unanswered.
 */
public class CounsellorConfirmationModel {
    private String question;
    private String type;
    private int likedNum = -1;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLikedNum() {
        return likedNum;
    }

    public void setLikedNum(int likedNum) {
        this.likedNum = likedNum;
    }
}
