/*
 * A plain mutable holder that is filled through setters after default construction. Text,
 * image_id, type and the two answer fields can be read back, while id can only be set.
 */
package com.dalvatra.kaushalAapthi.models.interestInventoryTest;

/**
 * One interest inventory statement with its picture, its category and the rating given to it.
 */
public class InterestInventoryModel {
    private String id;
    private String text;
    private int image_id;
    private String type;
    /**
     * Both answer fields start at Java's defaults, false and 0. Unlike the counsellor model there
     * is no -1 marker, so getLikedNum alone can't tell a rating of 0 from no rating.
     */
    private boolean clickedLikeDisLike;
    private int likedNum;

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isClickedLikeDisLike() {
        return clickedLikeDisLike;
    }

    public void setClickedLikeDisLike(boolean clickedLikeDisLike) {
        this.clickedLikeDisLike = clickedLikeDisLike;
    }

    public int getLikedNum() {
        return likedNum;
    }

    public void setLikedNum(int likedNum) {
        this.likedNum = likedNum;
    }
}
