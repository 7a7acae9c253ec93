/*
 * Sends article, comment and like requests to the server as JSON POST bodies through EasyHttp, and
 * publishes each parsed response to a MutableLiveData field for observers. Each request method
 * builds a HashMap (or takes a model), serializes it with Gson, and passes a SimpleCallBack that
 * turns the string response into a WrapperBean of the expected type. The nested callback classes
 * hold the view model so they can post into its fields. Failures become a locally built
 * WrapperBean with code -1 and the exception message, posted to the same field as successes, so
 * observers check code to tell the two apart. Several requests read the user id from
 * UserInfoHelper at call time instead of taking it as an argument.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.ArticleCommentBean
import com.torteren.secondmoveliveproject.bean.ArticleModel
import com.torteren.secondmoveliveproject.bean.ArticleTypeBean
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class ArticleViewModel : ViewModel() {
    /**
     * Fed by articlePublish through ArticleDetailCallBack; data is untyped because the response is
     * parsed as WrapperBean<Any>.
     */
    val articleResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * Fed by getDynamicDetail through DynamicCallBack; on failure the message is in msg, not desc.
     */
    val dynamicResult = MutableLiveData<WrapperBean<DynamicBean>>()
    // 文章列表
    val articleListResult = MutableLiveData<WrapperBean<ArrayList<DynamicBean>>>()
    /**
     * Written only by GenericCallBack, which browseCount uses; internal keeps it visible within
     * the module only.
     */
    internal val genericResult = MutableLiveData<WrapperBean<*>>()
    
    // 评论相关
    val commentListResult = MutableLiveData<WrapperBean<ArrayList<ArticleCommentBean>>>()
    /**
     * Posted by sendComment, and so also by the companion addComment.
     */
    val addCommentResult = MutableLiveData<WrapperBean<*>>()
    
    // 点赞相关
    val likeResult = MutableLiveData<WrapperBean<*>>()
    val unlikeResult = MutableLiveData<WrapperBean<*>>()

    /**
     * Fed by likeComment through ItemIndexCallBack; on success its data is the position given to
     * that call, not anything from the server.
     */
    val itemResult = MutableLiveData<WrapperBean<*>>()
    /**
     * Fed by unlikeComment through ItemStatusCallBack, so on success its data is the position
     * passed to unlikeComment.
     */
    val itemStatusResult = MutableLiveData<WrapperBean<*>>()
    /**
     * Filled by ArticleTypeCallBack; on failure the message is in desc.
     */
    val articleTypeResult = MutableLiveData<WrapperBean<ArrayList<ArticleTypeBean>>>()

    companion object {
        /**
         * 添加评论（parentId、superId 均为 "0"）
         */
        @JvmStatic
        fun addComment(viewModel: ArticleViewModel, articleId: String, content: String, userId: String) {
            // @JvmStatic lets Java call ArticleViewModel.addComment(vm, ...) directly; the result
            // arrives on that instance's addCommentResult.
            viewModel.sendComment(articleId, content, userId, "0", "0")
        }
    }
    /**
     * 加载文章列表
     */
    fun loadArticleList(hashMap: HashMap<String, Any>) {
        // The caller's map is sent unchanged, so its keys must be the ones the list endpoint
        // expects; nothing is added here.
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_LIST_BY_ID)
            .upJson(Gson().toJson(hashMap))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    // Gson returns null for null input, so a null body posts a null wrapper; a
                    // non-String body throws ClassCastException here, which this callback does not
                    // catch, unlike likeArticle.
                    val json = t as String?
                    val wrapper = Gson().fromJson(
                        json,
                        object : TypeToken<WrapperBean<ArrayList<DynamicBean>>>() {}.type
                    ) as WrapperBean<ArrayList<DynamicBean>>?
                    articleListResult.postValue(wrapper)
                }
                
                // The failure wrapper puts the message in msg; observers of articleListResult see
                // code -1 for local errors.
                override fun onError(e: ApiException) {
                    val wrapper = WrapperBean<ArrayList<DynamicBean>>().apply {
                        code = -1
                        msg = e.message
                    }
                    articleListResult.postValue(wrapper)
                }
            })
    }

    /**
     * 发布文章
     */
    fun articlePublish(model: ArticleModel) {
        EasyHttp.post(BaseNetWorkAllApi.APP_ADD_ARTICLE)
            .upJson(Gson().toJson(model))
            .execute(ArticleDetailCallBack(this))
    }

    /**
     * 加载文章评论列表
     */
    fun loadComments(articleId: String, page: Int, userId: Int) {
        // Example, key order aside: articleId "12", page 2, userId 7 gives
        // {"articleId":"12","page":2,"pageSize":20,"userId":7}; userId is an Int here, so it goes
        // out as a JSON number, whereas sendComment and browseCount send it as a string.
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        params["page"] = page
        // Page size is fixed at 20, so callers only advance page.
        params["pageSize"] = 20
        params["userId"] = userId
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_COMMENT_LIST)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    val json = t as String?
                    val wrapper = Gson().fromJson(
                        json,
                        object : TypeToken<WrapperBean<ArrayList<ArticleCommentBean>>>() {}.type
                    ) as WrapperBean<ArrayList<ArticleCommentBean>>?
                    commentListResult.postValue(wrapper)
                }

                override fun onError(e: ApiException) {
                    val wrapper = WrapperBean<ArrayList<ArticleCommentBean>>().apply {
                        code = -1
                        // Unlike loadArticleList, the failure message goes into desc, so comment
                        // list observers must read desc.
                        desc = e.message
                    }
                    commentListResult.postValue(wrapper)
                }
            })
    }

    /**
     * 发送评论
     */
    fun sendComment(articleId: String, content: String, userId: String, parentId: String, superId: String) {
        // parentId and superId are passed through as given; addComment sends "0" for both.
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        params["content"] = content
        params["parentId"] = parentId
        params["superId"] = superId
        params["userId"] = userId
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_ADD_COMMENT)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    val json = t as String?
                    val wrapper = Gson().fromJson(
                        json,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    ) as WrapperBean<Any>?
                    addCommentResult.postValue(wrapper)
                }
                
                override fun onError(e: ApiException) {
                    val wrapper = WrapperBean<Any>().apply {
                        code = -1
                        desc = e.message
                    }
                    addCommentResult.postValue(wrapper)
                }
            })
    }

    /**
     * 点赞文章
     */
    fun likeArticle(articleId: String) {
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        params["action"] = 1
        // The user id comes from the stored user info at call time, not from a parameter.
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_LIKE)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    // Parsing is wrapped here: a non-String body, malformed JSON, or a null body
                    // (which fails the non-null cast) is rerouted to onError, so likeResult only
                    // receives non-null wrappers.
                    try {
                        val json = t as String?
                        val wrapper = Gson().fromJson(
                            json,
                            object : TypeToken<WrapperBean<Any>>() {}.type
                        ) as WrapperBean<Any>
                        likeResult.postValue(wrapper)
                    } catch (e: Exception) {
                        // The original exception is kept as the cause, and its message ends up in
                        // desc of the posted wrapper.
                        onError(ApiException(e.message, e))
                    }
                }
                
                override fun onError(e: ApiException) {
                    val wrapper = WrapperBean<Any>().apply {
                        code = -1
                        desc = e.message
                    }
                    likeResult.postValue(wrapper)
                }
            })
    }

    /**
     * 取消点赞
     */
    fun unlikeArticle(articleId: String) {
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        // 取消点赞同样使用 action=1
        params["action"] = 1
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        // Same request shape and error handling as likeArticle, but it targets the unlike endpoint
        // and posts to unlikeResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_UNLIKE)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    try {
                        val json = t as String?
                        val wrapper = Gson().fromJson(
                            json,
                            object : TypeToken<WrapperBean<Any>>() {}.type
                        ) as WrapperBean<Any>
                        unlikeResult.postValue(wrapper)
                    } catch (e: Exception) {
                        onError(ApiException(e.message, e))
                    }
                }

                override fun onError(e: ApiException) {
                    val wrapper = WrapperBean<Any>().apply {
                        code = -1
                        desc = e.message
                    }
                    unlikeResult.postValue(wrapper)
                }
            })
    }

    /**
     * 记录文章浏览
     */
    fun browseCount(articleId: String, userId: String) {
        // Unlike getDynamicDetail, the user id here is supplied by the caller.
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        params["userId"] = userId
        // The only effect on this view model is a post to genericResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_BROWSE_COUNT)
            .upJson(Gson().toJson(params))
            .execute(GenericCallBack(this))
    }

    /**
     * 文章详情
     */
    fun getDynamicDetail(articleId: String) {
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        // Sends the article id with the stored user id; the detail arrives on dynamicResult as a
        // typed DynamicBean.
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_ARTICLE_DETAIL)
            .upJson(Gson().toJson(params))
            .execute(DynamicCallBack(this))
    }

    /**
     * 评论点赞；结果的 data 是列表下标
     */
    fun likeComment(commentId: String, position: Int) {
        // commentParams supplies commentId plus the stored user id; position is held by the
        // callback, not sent to the server, so the observer can tell which row the result belongs
        // to.
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_COMMENT_LIKE)
            .upJson(Gson().toJson(commentParams(commentId)))
            .execute(ItemIndexCallBack(this, position))
    }

    /**
     * 取消评论点赞；结果的 data 是列表下标
     */
    fun unlikeComment(commentId: String, position: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_COMMENT_UNLIKE)
            .upJson(Gson().toJson(commentParams(commentId)))
            .execute(ItemStatusCallBack(this, position))
    }

    /**
     * Shared by likeComment and unlikeComment so both send the same two keys.
     */
    private fun commentParams(commentId: String): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["commentId"] = commentId
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        return params
    }

    /**
     * 文章结果
     */
    class ArticleDetailCallBack(private val viewModel: ArticleViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            // A null body posts a null wrapper to articleResult, since Gson returns null for null
            // input.
            val json = t as String?
            val wrapper = Gson().fromJson(
                json,
                object : TypeToken<WrapperBean<Any>>() {}.type
            ) as WrapperBean<Any>?
            viewModel.articleResult.postValue(wrapper)
        }

        override fun onError(e: ApiException) {
            val wrapper = WrapperBean<Any>().apply {
                code = -1
                msg = e.message
            }
            viewModel.articleResult.postValue(wrapper)
        }
    }

    /**
     * 通用结果
     */
    class GenericCallBack(private val viewModel: ArticleViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            // Parsed untyped as WrapperBean<Any>, so only the status fields are meaningful to
            // observers of genericResult.
            val json = t as String?
            val wrapper = Gson().fromJson(
                json,
                object : TypeToken<WrapperBean<Any>>() {}.type
            ) as WrapperBean<Any>?
            viewModel.genericResult.postValue(wrapper)
        }

        override fun onError(e: ApiException) {
            val wrapper = WrapperBean<Any>().apply {
                code = -1
                // Failures carry the message in desc, with code -1.
                desc = e.message
            }
            viewModel.genericResult.postValue(wrapper)
        }
    }

    /**
     * 成功时把构造时传入的下标写入 data
     */
    class ItemIndexCallBack(private val viewModel: ArticleViewModel, private val index: Int) : SimpleCallBack<Any?>() {
        /**
         * Every outcome is posted to itemResult: a wrapper whose data is the index on success, or
         * a code -1 wrapper via onError.
         */
        override fun onSuccess(t: Any?) {
            try {
                // This cast and the one below are non-null, unlike the other callbacks, so the
                // response body must be a non-null string that parses to an object before data
                // can be set; anything else is reported through onError.
                val json = t as String
                val wrapper = Gson().fromJson(
                    json,
                    object : TypeToken<WrapperBean<Any>>() {}.type
                ) as WrapperBean<Any>
                // The server's data is overwritten; for example, likeComment("c9", 4) posts a
                // wrapper whose data is 4, whatever the response held.
                wrapper.data = index
                viewModel.itemResult.postValue(wrapper)
            } catch (e: Exception) {
                onError(ApiException(e.message, e))
            }
        }

        override fun onError(e: ApiException) {
            val wrapper = WrapperBean<Any>().apply {
                code = -1
                desc = e.message
            }
            viewModel.itemResult.postValue(wrapper)
        }
    }

    /**
     * 成功时把构造时传入的状态值写入 data
     */
    class ItemStatusCallBack(private val viewModel: ArticleViewModel, private val status: Int) : SimpleCallBack<Any?>() {
        /**
         * Same flow as ItemIndexCallBack, posting to itemStatusResult instead.
         */
        override fun onSuccess(t: Any?) {
            try {
                val json = t as String
                val wrapper = Gson().fromJson(
                    json,
                    object : TypeToken<WrapperBean<Any>>() {}.type
                ) as WrapperBean<Any>
                // unlikeComment passes its position as status, so this data is a row index as
                // well.
                wrapper.data = status
                viewModel.itemStatusResult.postValue(wrapper)
            } catch (e: Exception) {
                onError(ApiException(e.message, e))
            }
        }

        override fun onError(e: ApiException) {
            val wrapper = WrapperBean<Any>().apply {
                code = -1
                desc = e.message
            }
            viewModel.itemStatusResult.postValue(wrapper)
        }
    }

    /**
     * 动态数据
     */
    class DynamicCallBack(private val viewModel: ArticleViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            // Parsed as WrapperBean<DynamicBean>, so observers get a typed detail object in data.
            val json = t as String?
            val wrapper = Gson().fromJson(
                json,
                object : TypeToken<WrapperBean<DynamicBean>>() {}.type
            ) as WrapperBean<DynamicBean>?
            viewModel.dynamicResult.postValue(wrapper)
        }

        override fun onError(e: ApiException) {
            val wrapper = WrapperBean<DynamicBean>().apply {
                code = -1
                // Like ArticleDetailCallBack, the failure message goes into msg rather than desc.
                msg = e.message
            }
            viewModel.dynamicResult.postValue(wrapper)
        }
    }

    /**
     * 文章类型列表
     */
    class ArticleTypeCallBack (private val viewModel: ArticleViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            // Parsed into a list of ArticleTypeBean; a null body posts a null wrapper.
            val json = t as String?
            val wrapper = Gson().fromJson(
                json,
                object : TypeToken<WrapperBean<ArrayList<ArticleTypeBean>>>() {}.type
            ) as WrapperBean<ArrayList<ArticleTypeBean>>?
            viewModel.articleTypeResult.postValue(wrapper)
        }

        override fun onError(e: ApiException) {
            val wrapper = WrapperBean<ArrayList<ArticleTypeBean>>().apply {
                code = -1
                desc = e.message
            }
            viewModel.articleTypeResult.postValue(wrapper)
        }
    }
}
