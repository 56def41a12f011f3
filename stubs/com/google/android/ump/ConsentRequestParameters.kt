// Stand-in for Google's User Messaging Platform ConsentRequestParameters (not served).
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
