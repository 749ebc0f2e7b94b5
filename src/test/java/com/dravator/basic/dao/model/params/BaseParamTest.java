package com.dravator.basic.dao.model.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.dravator.basic.dao.model.params.main.ChannelListParams;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Params reach the server as a field map, and reach the Logic service through a Bundle. */
@RunWith(RobolectricTestRunner.class)
public class BaseParamTest {

    @Test
    public void mapsEveryFieldAndLeavesNullsOutOfTheNotNullMap() {
        ChannelListParams params = new ChannelListParams("12");
        params.setUseLocalSort(true);

        HashMap<String, String> map = params.getMap();
        assertEquals("12", map.get("pid"));
        assertEquals("true", map.get("useLocalSort"));
        assertEquals("", map.get("code"));

        HashMap<String, String> notNull = params.getMapNotNull();
        assertEquals("12", notNull.get("pid"));
        assertFalse(notNull.containsKey("code"));
        assertFalse(notNull.containsKey("CREATOR"));
    }

    @Test
    public void comesBackFromAParcelledBundleAsTheSameClassWithItsValues() {
        ChannelListParams params = new ChannelListParams();
        params.setCode("news");
        params.setUseCache(true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("logic_param_key", params);

        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        read.setClassLoader(ChannelListParams.class.getClassLoader());
        parcel.recycle();

        Object back = read.getParcelable("logic_param_key");
        assertTrue(back instanceof ChannelListParams);
        ChannelListParams copy = (ChannelListParams) back;
        assertEquals("news", copy.getCode());
        assertTrue(copy.getUseCache());
        assertEquals(params.getMap(), copy.getMap());
    }
}
