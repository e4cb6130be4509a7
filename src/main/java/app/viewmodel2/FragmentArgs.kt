package app.viewmodel2

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
const val ARG_PARAM1 = "param1"
/**
 * Keys must stay distinct, or the second putString overwrites the first.
 */
const val ARG_PARAM2 = "param2"
