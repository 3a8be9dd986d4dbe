/*
 * Orders elements by descending getLikelihood by negating Float.compare. For 0.8 and 0.3, compare
 * gives 1, which is negated to -1, so 0.8 sorts first.
 */
package app.places;

import com.google.android.gms.location.places.internal.zzak;

import java.util.Comparator;

/**
 * Sorts place likelihoods by descending likelihood.
 */
public final class LikelihoodComparator implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    float likehood1 = ((zzak) o1).getLikelihood();
    float likehood2 = ((zzak) o2).getLikelihood();

    return -Float.compare(likehood1, likehood2);
  }
}
