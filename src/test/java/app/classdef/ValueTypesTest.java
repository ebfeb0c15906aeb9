/*
 * Checks value types: a class definition survives a Parcel round trip with equal equals, hashCode
 * and toString, a video frame copy replaces only its time, and two constants read as the test
 * expects.
 */
package app.classdef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import auth.SignInConstants;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import video.Orientation;
import video.VideoFrame;

@RunWith(RobolectricTestRunner.class)
public class ValueTypesTest {
    @Test
    public void valueTypesRoundTripCopyAndCompare() {
        ClassDefinition definition = new ClassDefinition("a.B", Arrays.asList("a.A", "java.lang.Object"), true);
        Parcel parcel = Parcel.obtain();
        definition.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is rewound to zero before
        // reading or the read would start past everything written.
        parcel.setDataPosition(0);
        ClassDefinition read = ClassDefinition.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(definition, read);
        assertEquals(definition.hashCode(), read.hashCode());
        assertEquals("ClassDefinition(className=a.B, ancestors=[a.A, java.lang.Object], isInternal=true)", read.toString());

        VideoFrame frame = new VideoFrame("/v.mp4", 10L, Orientation.Portrait);
        // Mask 5 sets bits 0 and 2, so the path and orientation keep the frame's values and only
        // the time becomes 20, which is why the copy differs from the original.
        VideoFrame copy = VideoFrame.copy$default(frame, null, 20L, null, 5, null);
        assertEquals(new VideoFrame("/v.mp4", 20L, Orientation.Portrait), copy);
        assertNotEquals(frame, copy);
        assertEquals(90, Orientation.Landscape.getValue());
        assertEquals("SignInWithApple", SignInConstants.getProviderName());
    }
}
