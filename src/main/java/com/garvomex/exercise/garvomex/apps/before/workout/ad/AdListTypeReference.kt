/*
 * Lets Jackson build a LinkedList of AdCrossPromo by keeping the generic type at runtime.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

import com.fasterxml.jackson.core.type.TypeReference
import java.util.LinkedList

class AdListTypeReference : TypeReference<LinkedList<AdCrossPromo>>()
