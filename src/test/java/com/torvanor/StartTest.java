/*
 * Checks that Start lists its six guides in order and that tapping one opens Caption with that
 * guide's title and text.
 */
package com.torvanor;

import static com.torvanor.Screens.assertOpened;
import static com.torvanor.Screens.giveStructure;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void listsTheSixGuidesAndARowOpensItsCaption() throws Exception {
        giveStructure();
        Start start = Robolectric.setupActivity(Start.class);
        RecyclerView guides = start.findViewById(R.id.recyclerview);

        // All six rows must be laid out at once for getChildCount to reach 6.
        assertEquals(6, guides.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(Start.text1[i], ((TextView) guides.getChildAt(i)).getText().toString());
        }

        guides.getChildAt(3).performClick();
        // Caption is built from the very intent Start sent, so it receives the tapped row's
        // extras.
        Caption caption = Robolectric.buildActivity(Caption.class, assertOpened(start, Caption.class)).setup().get();

        assertEquals("What Is UC", ((TextView) caption.findViewById(R.id.titleee)).getText().toString());
        assertEquals(Start.text2[3], ((TextView) caption.findViewById(R.id.text2)).getText().toString());
    }
}
