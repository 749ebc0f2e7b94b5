package com.dravator.basic.politics;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.presenter.politics.NewPoliticPresenter;
import com.dravator.basic.dao.presenter.politics.PoliticDetailPresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppServer;
import host.ServerTest;

/** Jobs F1 (the politics home's latest questions) and F3 (a question's detail with its reply), through their presenters. */
@RunWith(RobolectricTestRunner.class)
public class PoliticsJobsTest extends ServerTest {

    @Test
    public void showsTheLatestQuestions() throws Exception {
        AppServer.Views views = new AppServer.Views();

        new NewPoliticPresenter(app, views.of(NewPoliticWrapper.View.class)).getQaIndexList(new GetQaIndexListParams());

        GetQaIndexListResponse list = views.await("handleQaIndexList");
        assertEquals("Potholes on Mill Lane", list.getList().get(0).getTitle());
    }

    @Test
    public void showsAQuestionWithItsReply() throws Exception {
        AppServer.Views views = new AppServer.Views();
        GetQaDetailParams params = new GetQaDetailParams();
        params.setQaId("9921");

        new PoliticDetailPresenter(app, views.of(PoliticDetailWrapper.View.class)).getQaDetail(params);

        GetQaDetailResponse detail = views.await("handleGetQaDetail");
        assertEquals("Potholes on Mill Lane", detail.getList().get(0).getTitle());
        assertEquals(2, detail.getList().size());
    }
}
