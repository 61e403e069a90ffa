package com.landetor.core.ads.video

/** The state of the rewarded interstitial (RewordedInterstitialHelper). */
enum class RwInterstitialVideoState { NoFill, Loading, Loaded, Started, Reworded, Dismissed }

/** The state of the rewarded video (RewordedVideoHelper.currentRewradedVideoState). */
enum class RewordedVideoState { NoFill, Loading, Loaded, Started }

/** What the screens are told about the rewarded video (RewordedVideoHelper.videoAdState). */
enum class RewordedVideoUIStates { Loaded, Reworded, Dismissed }
