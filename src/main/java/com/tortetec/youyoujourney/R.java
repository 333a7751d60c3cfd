package com.tortetec.youyoujourney;

public final class R {
}
