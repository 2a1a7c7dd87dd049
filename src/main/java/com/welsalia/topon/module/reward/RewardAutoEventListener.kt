/*
 * Gives the TopOn SDK's rewarded-video auto-event listener a shorter local name.
 */
package com.welsalia.topon.module.reward

import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

typealias RewardAutoEventListener = ATRewardVideoAutoEventListener
