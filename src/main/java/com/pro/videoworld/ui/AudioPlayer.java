/*
 * Declares an empty audio player class with no fields or methods.
 */
package com.pro.videoworld.ui;

public class AudioPlayer {
}
