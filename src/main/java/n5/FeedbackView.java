/*
 * View contract for a feedback list screen: two set-up calls, the end of loading, messages and the
 * list itself.
 */
package n5;

import com.galderia.safar.data.model.FeedbackListResponse;

import java.util.ArrayList;

public interface FeedbackView {
    void initViews();

    void afterInitViews();

    void hideLoading();

    void showMessage(String message);

    void showFeedbackList(ArrayList<FeedbackListResponse.Result> list);
}
