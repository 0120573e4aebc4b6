/*
 * Declares an empty package-private class whose only member is a no-argument constructor.
 */
package com.calrolin.bdarenaconnector.modules.achievements;

class AchievementsSpareB {
    
    AchievementsSpareB() {
    }
}
