/*
 * Holds one interest inventory list of InterestInventoryModel entries together with a like/dislike
 * click flag. The list starts empty, so getCount is zero until entries are added or a list is set.
 */
package com.dalvatra.kaushalAapthi.models.interestInventoryTest;

import java.util.ArrayList;

public class InterestInventory {
    private ArrayList<InterestInventoryModel> interestInventoryList = new ArrayList<>();
    boolean isClickedLikeDisLike;
    private int realisticScore,investigativeScore, artisticScore, socialScore, enterprisingScore, conventionalScore;

    public boolean isClickedLikeDisLike() {
        return isClickedLikeDisLike;
    }

    public void setClickedLikeDisLike(boolean clickedLikeDisLike) {
        isClickedLikeDisLike = clickedLikeDisLike;
    }

    public ArrayList<InterestInventoryModel> getInterestInventoryList() {
        return interestInventoryList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes made through either
     * reference show up in getCount.
     */
    public void setInterestInventoryList(ArrayList<InterestInventoryModel> interestInventoryList) {
        this.interestInventoryList = interestInventoryList;
    }

    public int getCount()
    {
        return interestInventoryList.size();
    }
}
