/*
 * Chooses whether a week is illustrated by a fetus or a fruit picture.
 */
package com.brimelia.grossesse.models.week

enum class WeekPictureType {
    Fetus, Fruit
}
