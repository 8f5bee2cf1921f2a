/*
 * Stand-in for the AIR runtime's Java API, which ships only inside the AIR runtime: the
 * extension's initializer, which the runtime loads by class name from the extension's descriptor.
 */
package com.adobe.fre;

public interface FREExtension {

    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
