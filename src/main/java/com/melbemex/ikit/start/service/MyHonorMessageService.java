package com.melbemex.ikit.start.service;

import com.hihonor.push.sdk.HonorMessageService;

/**
 * Honor push message service
 */
public class MyHonorMessageService extends HonorMessageService {
}
