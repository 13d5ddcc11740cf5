package com.valnelin.adms;

/*
 * Stand-ins for the ad library's network adapters, which wrap the ad networks' SDKs (an ad service,
 * not rebuilt here). AdmsManager registers a network only when its adapter class loads by name, and
 * calls no member of it, so each stand-in is an empty class.
 */
class AdViewAdam {
}

class AdViewAdmob {
}

class AdViewAdpost {
}

class AdViewAmazon {
}

class AdViewCauly {
}

class AdViewInmobi {
}

class AdViewMediba {
}

class AdViewTad {
}

class AdViewAdMixer {
}
