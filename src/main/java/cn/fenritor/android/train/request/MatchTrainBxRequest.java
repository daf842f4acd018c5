package cn.fenritor.android.train.request;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * 火车票保险及服务费
 */
@SuppressWarnings("serial")
public class MatchTrainBxRequest extends BaseRequest {
}
