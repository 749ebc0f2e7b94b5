package com.dravator.rmcb.dao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The drafts box: a saved draft lists under its user, saving it again edits it, deleting drops it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManuscriptDraftDaoTest {

    private static ManuscriptDraftEntity draft(String userId, String title) {
        ManuscriptDraftEntity entity = new ManuscriptDraftEntity();
        entity.setUserId(userId);
        entity.setTitle(title);
        return entity;
    }

    @Test
    public void savesEditsAndDeletesDraftsPerUser() {
        ManuscriptDraftDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).manuscriptDraftDao();
        ManuscriptDraftEntity mine = draft("u1", "first");
        dao.insert(mine);
        dao.insert(draft("u2", "other"));
        LiveData<List<ManuscriptDraftEntity>> drafts = dao.queryByUserId("u1");

        mine.setTitle("edited");
        dao.insert(mine);
        ShadowLooper.idleMainLooper();
        assertEquals(1, drafts.getValue().size());
        assertEquals("edited", drafts.getValue().get(0).getTitle());
        assertEquals(mine.getId(), drafts.getValue().get(0).getId());

        dao.deleteById(mine.getId());
        ShadowLooper.idleMainLooper();
        assertTrue(drafts.getValue().isEmpty());
    }
}
