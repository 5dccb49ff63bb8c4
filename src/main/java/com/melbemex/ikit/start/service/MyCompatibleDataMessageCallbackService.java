package com.melbemex.ikit.start.service;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

/**
 * service for compatible message arrived
 */
public class MyCompatibleDataMessageCallbackService extends CompatibleDataMessageCallbackService {

}
