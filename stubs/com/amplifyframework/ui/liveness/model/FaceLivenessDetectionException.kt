// Stand-in for the Amplify liveness UI's error, which no registry here serves.
package com.amplifyframework.ui.liveness.model

class FaceLivenessDetectionException(message: String) : Exception(message)
