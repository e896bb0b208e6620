/*
 * Comment service contract for listing top-level comments and replies by cursor and page size,
 * digging, publishing and deleting comments, and reading a work's comment count. The list, digg,
 * publish and delete calls each take a Context and report through a callback instead of a return
 * value.
 */
package com.bytedance.awemeopen.common.service.comment;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;

public interface ICommentService extends IAoService, IRecyclable {

    void getCommentList(
            Context activity,
            String pid,
            long cursor,
            int size,
            CommentListCallback callback
    );

    /**
     * Reply paging takes the same cursor and size as the comment list plus highlight, placement
     * and page-origin details; the two Integer parameters are boxed, so callers may pass null.
     */
    void getReplyList(
            Context activity,
            String replayCommentPid,
            long cursor,
            int size,
            String replyCommentPosition,
            String highlightReplyId,
            String highlightAvatarUrl,
            int pageFrom,
            String appParams,
            Integer detailPageSource,
            Integer inlineStyle,
            String previousPage,
            CommentListCallback callback
    );

    void digg(Context activity, String pid, String cid, int type, CommentDiggCallback callback);

    void publishComment(Context activity, String pid, String replyPid, CommentPublishCallback callback);

    void delComment(Context activity, String cid, CommentDelCallback callback);

    /**
     * Returns the count for the given work synchronously, unlike the callback-based calls.
     */
    long commentCount(Aweme data);

    boolean commentReportUseToast();

    final class DefaultImpls {
        public static void onAllServiceRegistered(ICommentService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
