package com.melbemex.ikit.start.service;

import com.heytap.msp.push.service.DataMessageCallbackService;

/**
 * Push service for data message arrived
 */

public class MyDataMessageCallbackService extends DataMessageCallbackService {

}
