/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calrolin.bdarenaconnector.modules.leaderboards;

class LeaderboardStubOne {

}
