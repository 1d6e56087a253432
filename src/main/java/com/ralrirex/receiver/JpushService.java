package com.ralrirex.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 推送服务，重写JCommonService
 */

public class JpushService extends JCommonService {
}
