/*
 * Shared constants: two API base addresses and the interest inventory statements iin_q1 to
 * iin_q42. Fields declared in an interface are implicitly public, static and final.
 */
package com.dalvatra.kaushalAapthi.utils;

public interface Constants {
    /**
     * The trailing slash matters, because Retrofit requires a base URL to end in a slash before it
     * resolves relative paths such as auth/login against it.
     */
    String base_api = "https://203.0.113.10/api/";

    /*Interest Inventory Questions*/
    String iin_q1 = "I like to work on cars";
    /**
     * The numbering lines up with IinArtistic, whose drawables a_3, a_8, a_17, a_23, a_27, a_31
     * and a_41 carry the same texts as iin_q3, iin_q8, iin_q17, iin_q23, iin_q27, iin_q31 and
     * iin_q41. IinArtistic repeats those texts as literals instead of reading them from here, so a
     * change to one copy must be made in the other.
     */
    String iin_q2 = "I like to do puzzles";
    String iin_q3 = "I am good at working independently";
    String iin_q4 = "I like to work in teams";
    String iin_q5 = "I am an ambitious person, I set goals for myself";
    String iin_q6 = "I like to organize things (files, desks/offices)";
    String iin_q7 = "I like to build things";
    String iin_q8 = "I like to read about art and music";
    String iin_q9 = "I like to have clear instructions to follow";
    String iin_q10 = "I like to try to influence or persuade people";
    String iin_q11 = "I like to do experiments";
    String iin_q12 = "I like to teach or train people";
    String iin_q13 = "I like trying to help people solve their problems";
    String iin_q14 = "I like to take care of animals";
    String iin_q15 = "I wouldn't mind working 8 hours per day in an office";
    String iin_q16 = "I like selling things";
    String iin_q17 = "I enjoy creative writing";
    String iin_q18 = "I enjoy science";
    String iin_q19 = "I am quick to take on new responsibilities";
    String iin_q20 = "I am interested in healing people";
    String iin_q21 = "I enjoy trying to figure out how things work";
    String iin_q22 = "I like putting things together or assembling things";
    String iin_q23 = "I am a creative person";
    String iin_q24 = "I pay attention to details";
    String iin_q25 = "I like to do filing or typing";
    String iin_q26 = "I like to analyze things(problems/situatuons)";
    String iin_q27 = "I like to play instruments or sing";
    String iin_q28 = "I enjoy learning about other cultures";
    String iin_q29 = "I would like to start my own business";
    String iin_q30 = "I like to cook";
    String iin_q31 = "I like acting in plays";
    String iin_q32 = "I am a practical person";
    String iin_q33 = "I like working with numbers or charts";
    String iin_q34 = "I like to get into discussions about issues";
    String iin_q35 = "I am good at keeping records of my work";
    String iin_q36 = "I like to lead";
    String iin_q37 = "I like working outdoors";
    String iin_q38 = "I would like to work in an office";
    String iin_q39 = "I'm good at math";
    String iin_q40 = "I like helping people";
    String iin_q41 = "I like to draw";
    String iin_q42 = "I like to give speeches";


    /*Kaushal Bharath Registration*/
    String kaushal_bharath_api = "https://kaushalbharat.gov.in/out-candidate-registration/";
}
