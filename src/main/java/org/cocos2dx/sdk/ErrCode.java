package org.cocos2dx.sdk;

/** Implemented by DKSingleHelp; it declares no members. */
public interface ErrCode {
}
