/*
 * Fills the route map for the "politics" group with fourteen entries: eight activities and six
 * fragments, each stored under its path key. Each entry is written with put, so a key already in
 * the map is replaced. Each RouteMeta holds the target class, a lowercase copy of the key as its
 * path, and the group name politics. It also holds an optional map from argument name to type
 * code, plus the same priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.module_politics.activity.MyPoliticsActivity
import com.dravator.module_politics.activity.NewPoliticActivity
import com.dravator.module_politics.activity.PoliticAddQaActivity
import com.dravator.module_politics.activity.PoliticDetailActivity
import com.dravator.module_politics.activity.PoliticMoreActivity
import com.dravator.module_politics.activity.PoliticsCommonQuestionsActivity
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity
import com.dravator.module_politics.activity.PoliticsRankListActivity
import com.dravator.module_politics.fragment.MyPoliticsFragment
import com.dravator.module_politics.fragment.NewPoliticFragment
import com.dravator.module_politics.fragment.NewPoliticListFragment
import com.dravator.module_politics.fragment.PoliticFragment
import com.dravator.module_politics.fragment.PoliticMoreFragment
import com.dravator.module_politics.fragment.PoliticSearchFragment

class `ARouter$$Group$$politics`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // apply runs every put with the map as receiver. The safe call skips all of them when
        // atlas is null, so a null map leaves no politics routes registered.
        atlas?.apply {
            // A null params slot means the route declares no arguments. Lookups must match the key
            // exactly as written, including its capitals.
            put("/politics/MyPoliticsActivity",  RouteMeta.build(RouteType.ACTIVITY,MyPoliticsActivity::class.java,"/politics/mypoliticsactivity","politics", null, -1, Integer.MIN_VALUE))
            put("/politics/MyPoliticsFragment",  RouteMeta.build(RouteType.FRAGMENT,MyPoliticsFragment::class.java,"/politics/mypoliticsfragment","politics", null, -1, Integer.MIN_VALUE))
            put("/politics/NewPoliticActivity",  RouteMeta.build(RouteType.ACTIVITY,NewPoliticActivity::class.java,"/politics/newpoliticactivity","politics", null, -1, Integer.MIN_VALUE))
            // The argument map pairs each name with a type code: politicType carries 3 and keyword
            // carries 8.
            put("/politics/NewPoliticListFragment",  RouteMeta.build(RouteType.FRAGMENT,NewPoliticListFragment::class.java,"/politics/newpoliticlistfragment","politics", mapOf("politicType" to 3,"keyword" to 8), -1, Integer.MIN_VALUE))
            put("/politics/PoliticAddQaActivity",  RouteMeta.build(RouteType.ACTIVITY,PoliticAddQaActivity::class.java,"/politics/politicaddqaactivity","politics", null, -1, Integer.MIN_VALUE))
            put("/politics/PoliticMoreActivity",  RouteMeta.build(RouteType.ACTIVITY,PoliticMoreActivity::class.java,"/politics/politicmoreactivity","politics", null, -1, Integer.MIN_VALUE))
            put("/politics/PoliticMoreFragment",  RouteMeta.build(RouteType.FRAGMENT,PoliticMoreFragment::class.java,"/politics/politicmorefragment","politics", null, -1, Integer.MIN_VALUE))
            // The type argument uses code 3 here and on every other politics route that declares
            // it, activities and fragments alike.
            put("/politics/PoliticsCommonQuestionsActivity",  RouteMeta.build(RouteType.ACTIVITY,PoliticsCommonQuestionsActivity::class.java,"/politics/politicscommonquestionsactivity","politics", mapOf("type" to 3), -1, Integer.MIN_VALUE))
            put("/politics/PoliticsQuestionSearchActivity",  RouteMeta.build(RouteType.ACTIVITY,PoliticsQuestionSearchActivity::class.java,"/politics/politicsquestionsearchactivity","politics", mapOf("type" to 3), -1, Integer.MIN_VALUE))
            put("/politics/PoliticsRankListActivity",  RouteMeta.build(RouteType.ACTIVITY,PoliticsRankListActivity::class.java,"/politics/politicsranklistactivity","politics", null, -1, Integer.MIN_VALUE))
            // This key starts with a lowercase letter, unlike its class name. Map keys compare
            // case-sensitively, so a lookup of "/politics/NewPoliticFragment" would miss this
            // entry.
            put("/politics/newPoliticFragment",  RouteMeta.build(RouteType.FRAGMENT,NewPoliticFragment::class.java,"/politics/newpoliticfragment","politics", null, -1, Integer.MIN_VALUE))
            // contentId is declared with code 8, the same code that keyword and searchKey use in
            // this group.
            put("/politics/politicDetailActivity",  RouteMeta.build(RouteType.ACTIVITY,PoliticDetailActivity::class.java,"/politics/politicdetailactivity","politics", mapOf("contentId" to 8), -1, Integer.MIN_VALUE))
            put("/politics/politicFragment",  RouteMeta.build(RouteType.FRAGMENT,PoliticFragment::class.java,"/politics/politicfragment","politics", mapOf("type" to 3), -1, Integer.MIN_VALUE))
            // Declares two arguments: searchKey with code 8 and type with code 3. These match the
            // codes the same names use elsewhere in these groups.
            put("/politics/politicSearchFragment",  RouteMeta.build(RouteType.FRAGMENT,PoliticSearchFragment::class.java,"/politics/politicsearchfragment","politics", mapOf("searchKey" to 8,"type" to 3), -1, Integer.MIN_VALUE))
        }
    }

}
