package com.qualaria.nameart.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    @Test
    public void tutorialShowsOnlyOnFirstRun() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertTrue(store.isFirstRun());
        store.markTutorialSeen();
        assertFalse(new PreferenceStore(RuntimeEnvironment.getApplication()).isFirstRun());
    }
}
