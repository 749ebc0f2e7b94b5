package com.dravator.basic.news.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.news.comment.NewsCommentDialog;

/**
 * An article's comments (/news/NewsCommentsActivity, AppNavigator.openNewsComments): the comment
 * list of the "commentActionBean"'s article (its articleDetailResult, as the detail screens give it), with its input
 * bar when the article takes comments.
 * The screen closes with the list, answering 10002 with the bean under "comment_article", its total raised by the
 * comments posted here (as the detail screens take it).
 */
@Route(path = "/news/NewsCommentsActivity")
public class NewsCommentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommentActionBean bean = getIntent().getParcelableExtra("commentActionBean");
        ArticleDetailResult article = bean == null ? null : bean.getArticleDetailResult();
        if (article == null) {
            finish();
            return;
        }
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof NewsCommentDialog && !isChangingConfigurations()) {
                    bean.setCommentTotal(bean.getCommentTotal() + ((NewsCommentDialog) f).commentCount);
                    setResult(10002, new Intent().putExtra("comment_article", (android.os.Parcelable) bean));
                    finish();
                }
            }
        }, false);
        if (savedInstanceState == null) {
            PageInfoBean pageInfo = getIntent().getParcelableExtra("pageInfo");
            NewsCommentDialog.newInstance(article.getId(), article.getIsComment(), article.getIsShield(), pageInfo)
                    .show(getSupportFragmentManager(), "NewsCommentDialog");
        }
    }
}
