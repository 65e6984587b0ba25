/*
 * Builds the artistic interest inventory questions as InterestInventoryModel entries. Each
 * statement is paired with a drawable and tagged with the type "Artistic".
 */
package com.dalvatra.kaushalAapthi.questionBank.interestInventory.artistic;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.models.interestInventoryTest.InterestInventoryModel;

import java.util.ArrayList;

public class IinArtistic {
    private ArrayList<InterestInventoryModel> artisticArrayList=new ArrayList<>();

    public IinArtistic() {

    }

    /**
     * Adds one model per drawable to the member list and returns it; the id for index i is "a"
     * plus i, giving "a0" through "a6".
     */
    public ArrayList<InterestInventoryModel> getIinArtisticList() {
        int[] images = {R.drawable.a_3,R.drawable.a_8,R.drawable.a_17,R.drawable.a_23,R.drawable.a_27,
        R.drawable.a_31,R.drawable.a_41};
        String[] textDescription = {
                "I am good at working independently",
                "I like to read about art and music",
                "I enjoy creative writing",
                "I am a creative person",
                "I like to play instruments or sing",
                "I like acting in plays",
                "I like to draw"
        };
        // The bound comes from images, so textDescription needs at least as many entries or
        // indexing throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i<images.length; i++){
            InterestInventoryModel artisticModel = new InterestInventoryModel();
            artisticModel.setId("a"+i);
            artisticModel.setText(textDescription[i]);
            artisticModel.setImage_id(images[i]);
            artisticModel.setType("Artistic");
            artisticArrayList.add(artisticModel);
        }
        return artisticArrayList;
    }
}
