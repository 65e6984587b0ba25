/*
 * A Robolectric test checking that IinArtistic gives seven statements of type Artistic, in a fixed
 * order, each with its picture. Resource entry names are compared so the check does not rest on
 * resource id values. Each picture name starts with a, the letter InterestInventoryActivityTest
 * takes as the category.
 */
package com.dalvatra.kaushalAapthi.questionBank;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.dalvatra.kaushalAapthi.models.interestInventoryTest.InterestInventoryModel;
import com.dalvatra.kaushalAapthi.questionBank.interestInventory.artistic.IinArtistic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IinArtisticTest {

    @Test
    public void givesTheSevenArtisticStatementsWithTheirPictures() {
        ArrayList<InterestInventoryModel> statements = new IinArtistic().getIinArtisticList();
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String[] pictures = {"a_3", "a_8", "a_17", "a_23", "a_27", "a_31", "a_41"};
        assertEquals(7, statements.size());
        for (int n = 0; n < 7; n++) {
            assertEquals("Artistic", statements.get(n).getType());
            // The entry name, for example a_41 for the seventh statement, identifies the drawable
            // by name.
            assertEquals(pictures[n], resources.getResourceEntryName(statements.get(n).getImage_id()));
        }
        assertEquals("I like to draw", statements.get(6).getText());
    }
}
