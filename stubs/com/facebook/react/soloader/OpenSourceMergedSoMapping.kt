// Stand-in for React Native's OpenSourceMergedSoMapping: the merged native library mapping handed to SoLoader.
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
