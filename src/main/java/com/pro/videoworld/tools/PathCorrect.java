/*
 * Static checks that sort a pasted link by site using case-sensitive prefix tests on the trimmed
 * string. isUrl accepts a link when any of the three site checks does.
 */
package com.pro.videoworld.tools;

public class PathCorrect {

    public static boolean isDail(String URL){
        // Trimming first lets links pasted with surrounding whitespace pass; a null argument
        // throws NullPointerException here.
        URL=URL.trim();
        if(URL.startsWith("http://www.dailymotion.com/video") || URL.startsWith("https://www.dailymotion.com/video") ||URL.startsWith("www.dailymotion.com/video")||URL.startsWith("dailymotion.com/video")){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isClipFish(String URL){
        URL=URL.trim();
        if(URL.startsWith("http://www.clipfish.de/") || URL.startsWith("https://www.clipfish.de/") ||URL.startsWith("www.clipfish.de/")|| URL.startsWith("clipfish.de/")){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isYoutube(String URL){
        URL=URL.trim();
        // Beyond the fixed prefixes, matches() requires the whole string to be an http or https
        // link to youtu.be or any youtube.com path, with an optional subdomain of uppercase
        // letters, digits or hyphens, carrying an 11-character id of word characters or hyphens
        // that is not followed by HTML anchor markup.
        if(URL.startsWith("https://www.youtube.com/watch") || URL.startsWith("http://www.youtube.com/watch") ||URL.startsWith("www.youtube.com/watch")|| URL.startsWith("youtube.com/watch")|| URL.startsWith("https://youtu.be") || URL.startsWith("http://youtu.be") ||URL.startsWith("youtu.be")|| URL.startsWith("m.youtube.com/watch") || URL.startsWith("https://m.www.youtube.com/watch") || URL.startsWith("http://m.www.youtube.com/watch") || URL.matches("https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*")){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isUrl(String URL){
        URL=URL.trim();
        // Each site check trims again, so the result is the same with or without this trim.
        if(isDail(URL) || isYoutube(URL) || isClipFish(URL)){
            return true;
        }else{
            return false;
        }
    }
}
