/*
 * Stand-in for the AIR runtime's Java API, which ships only inside the AIR runtime: a function
 * that ActionScript calls by the name it has in its context's function map.
 */
package com.adobe.fre;

public interface FREFunction {

    FREObject call(FREContext context, FREObject[] args);
}
