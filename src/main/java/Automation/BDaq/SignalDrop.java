package Automation.BDaq;

/**SignalDrop is the enumeration for all signal source or destination.
 */
public enum SignalDrop
{
    /**SignalNone.*/
    SignalNone,
 	/**Non synchronous mode. Internal timer based*/
    SigInternalClock,
 	/**Internal 1KHz*/
    SigInternal1KHz,
 	/**Internal 10KHz*/
    SigInternal10KHz,
 	/**Internal 100KHz*/
    SigInternal100KHz,
 	/**Internal 1MHz*/
    SigInternal1MHz,
 	/**Internal 10MHz*/
    SigInternal10MHz,
 	/**Internal 20MHz*/
    SigInternal20MHz,
 	/**Internal 30MHz*/
    SigInternal30MHz,
 	/**Internal 40MHz*/
    SigInternal40MHz,
 	/**Internal 50MHz*/
    SigInternal50MHz,
 	/**Internal 60MHz*/
    SigInternal60MHz,
 	/**D-I pattern match active */
    SigDiPatternMatch,
 	/**D-I status change active */
    SigDiStatusChange,	
 	/**Analog input channel clock. */
    SigExtAnaClock,
 	/**Analog input scan clock. */
    SigExtAnaScanClock,
 	/**External analog trigger 0 */
    SigExtAnaTrigger0,
 	/**External digital input channel clock. */
    SigExtDigClock,
 	/**External digital input trigger 0 */
    SigExtDigTrigger0,	    
 	/**External digital input trigger 1 */
    SigExtDigTrigger1,	
 	/**External digital input trigger 2 */
    SigExtDigTrigger2,	   
 	/**External digital input trigger 3 */
    SigExtDigTrigger3,
 	/**DMS freeze trigger*/
    SigCHFrzDo, 
    /**
     * Each constant's int value is its position, because toInt returns ordinal(). The 23 constants
     * from SignalNone to SigCHFrzDo occupy 0 to 22, so SigAi0 is 23 and SigAi n is 23 + n. SigAi63
     * is therefore 86. Turning an int back into a constant with values()[i] works only for 0 <= i
     * <= 841; any other i throws ArrayIndexOutOfBoundsException.
     */
    SigAi0, /**AI line 0 of all AI channels. */                    
    SigAi1, /**AI line 1 of all AI channels. */                    
    SigAi2, /**AI line 2 of all AI channels. */                    
    SigAi3, /**AI line 3 of all AI channels. */                    
    SigAi4, /**AI line 4 of all AI channels. */                    
    SigAi5, /**AI line 5 of all AI channels. */                    
    SigAi6, /**AI line 6 of all AI channels. */                    
    SigAi7, /**AI line 7 of all AI channels. */                    
    SigAi8, /**AI line 8 of all AI channels. */                    
    SigAi9, /**AI line 9 of all AI channels. */                    
    SigAi10, /**AI line 10 of all AI channels. */                   
    SigAi11, /**AI line 11 of all AI channels. */                   
    SigAi12, /**AI line 12 of all AI channels. */                   
    SigAi13, /**AI line 13 of all AI channels. */                   
    SigAi14, /**AI line 14 of all AI channels. */                   
    SigAi15, /**AI line 15 of all AI channels. */                   
    SigAi16, /**AI line 16 of all AI channels. */                   
    SigAi17, /**AI line 17 of all AI channels. */                   
    SigAi18, /**AI line 18 of all AI channels. */                   
    SigAi19, /**AI line 19 of all AI channels. */                   
    SigAi20, /**AI line 20 of all AI channels. */                   
    SigAi21, /**AI line 21 of all AI channels. */                   
    SigAi22, /**AI line 22 of all AI channels. */                   
    SigAi23, /**AI line 23 of all AI channels. */                   
    SigAi24, /**AI line 24 of all AI channels. */                   
    SigAi25, /**AI line 25 of all AI channels. */                   
    SigAi26, /**AI line 26 of all AI channels. */                   
    SigAi27, /**AI line 27 of all AI channels. */                   
    SigAi28, /**AI line 28 of all AI channels. */                   
    SigAi29, /**AI line 29 of all AI channels. */                   
    SigAi30, /**AI line 30 of all AI channels. */                   
    SigAi31, /**AI line 31 of all AI channels. */                   
    SigAi32, /**AI line 32 of all AI channels. */                   
    SigAi33, /**AI line 33 of all AI channels. */                   
    SigAi34, /**AI line 34 of all AI channels. */                   
    SigAi35, /**AI line 35 of all AI channels. */                   
    SigAi36, /**AI line 36 of all AI channels. */                   
    SigAi37, /**AI line 37 of all AI channels. */                   
    SigAi38, /**AI line 38 of all AI channels. */                   
    SigAi39, /**AI line 39 of all AI channels. */                   
    SigAi40, /**AI line 40 of all AI channels. */                   
    SigAi41, /**AI line 41 of all AI channels. */                   
    SigAi42, /**AI line 42 of all AI channels. */                   
    SigAi43, /**AI line 43 of all AI channels. */                   
    SigAi44, /**AI line 44 of all AI channels. */                   
    SigAi45, /**AI line 45 of all AI channels. */                   
    SigAi46, /**AI line 46 of all AI channels. */                   
    SigAi47, /**AI line 47 of all AI channels. */                   
    SigAi48, /**AI line 48 of all AI channels. */                   
    SigAi49, /**AI line 49 of all AI channels. */                   
    SigAi50, /**AI line 50 of all AI channels. */                   
    SigAi51, /**AI line 51 of all AI channels. */                   
    SigAi52, /**AI line 52 of all AI channels. */                   
    SigAi53, /**AI line 53 of all AI channels. */                   
    SigAi54, /**AI line 54 of all AI channels. */                   
    SigAi55, /**AI line 55 of all AI channels. */                   
    SigAi56, /**AI line 56 of all AI channels. */                   
    SigAi57, /**AI line 57 of all AI channels. */                   
    SigAi58, /**AI line 58 of all AI channels. */                   
    SigAi59, /**AI line 59 of all AI channels. */                   
    SigAi60, /**AI line 60 of all AI channels. */                   
    SigAi61, /**AI line 61 of all AI channels. */                   
    SigAi62, /**AI line 62 of all AI channels. */                   
    SigAi63, /**AI line 63 of all AI channels. */
    /**
     * SigAo n is 87 + n for n from 0 to 31. The block ends with SigAo31 at 118, just before SigDi0
     * at 119.
     */
    SigAo0,	/**AO line 0 of all AO channels. */
    SigAo1,	/**AO line 1 of all AO channels. */
    SigAo2,	/**AO line 2 of all AO channels. */
    SigAo3,	/**AO line 3 of all AO channels. */
    SigAo4,	/**AO line 4 of all AO channels. */
    SigAo5,	/**AO line 5 of all AO channels. */
    SigAo6,	/**AO line 6 of all AO channels. */
    SigAo7,	/**AO line 7 of all AO channels. */
    SigAo8,	/**AO line 8 of all AO channels. */
    SigAo9,	/**AO line 9 of all AO channels. */
    SigAo10,	/**AO line 10 of all AO channels. */
    SigAo11,	/**AO line 11 of all AO channels. */
    SigAo12,	/**AO line 12 of all AO channels. */
    SigAo13,	/**AO line 13 of all AO channels. */
    SigAo14,	/**AO line 14 of all AO channels. */
    SigAo15,	/**AO line 15 of all AO channels. */
    SigAo16,	/**AO line 16 of all AO channels. */
    SigAo17,	/**AO line 17 of all AO channels. */
    SigAo18,	/**AO line 18 of all AO channels. */
    SigAo19,	/**AO line 19 of all AO channels. */
    SigAo20,	/**AO line 20 of all AO channels. */
    SigAo21,	/**AO line 21 of all AO channels. */
    SigAo22,	/**AO line 22 of all AO channels. */
    SigAo23,	/**AO line 23 of all AO channels. */
    SigAo24,	/**AO line 24 of all AO channels. */
    SigAo25,	/**AO line 25 of all AO channels. */
    SigAo26,	/**AO line 26 of all AO channels. */
    SigAo27,	/**AO line 27 of all AO channels. */
    SigAo28,	/**AO line 28 of all AO channels. */
    SigAo29,	/**AO line 29 of all AO channels. */
    SigAo30,	/**AO line 30 of all AO channels. */
    SigAo31,	/**AO line 31 of all AO channels. */
    /**
     * SigDi n is 119 + n over 256 constants, so SigDi0 is 119 and SigDi255 is 374. A DI line index
     * above 255 has no constant. Because later blocks start right after this one, this block must
     * stay at exactly 256 entries for their values to hold.
     */
    SigDi0,	/**DI line 0 of all DI ports. */
    SigDi1,	/**DI line 1 of all DI ports. */
    SigDi2,	/**DI line 2 of all DI ports. */
    SigDi3,	/**DI line 3 of all DI ports. */
    SigDi4,	/**DI line 4 of all DI ports. */
    SigDi5,	/**DI line 5 of all DI ports. */
    SigDi6,	/**DI line 6 of all DI ports. */
    SigDi7,	/**DI line 7 of all DI ports. */
    SigDi8,	/**DI line 8 of all DI ports. */
    SigDi9,	/**DI line 9 of all DI ports. */
    SigDi10,	/**DI line 10 of all DI ports. */
    SigDi11,	/**DI line 11 of all DI ports. */
    SigDi12,	/**DI line 12 of all DI ports. */
    SigDi13,	/**DI line 13 of all DI ports. */
    SigDi14,	/**DI line 14 of all DI ports. */
    SigDi15,	/**DI line 15 of all DI ports. */
    SigDi16,	/**DI line 16 of all DI ports. */
    SigDi17,	/**DI line 17 of all DI ports. */
    SigDi18,	/**DI line 18 of all DI ports. */
    SigDi19,	/**DI line 19 of all DI ports. */
    SigDi20,	/**DI line 20 of all DI ports. */
    SigDi21,	/**DI line 21 of all DI ports. */
    SigDi22,	/**DI line 22 of all DI ports. */
    SigDi23,	/**DI line 23 of all DI ports. */
    SigDi24,	/**DI line 24 of all DI ports. */
    SigDi25,	/**DI line 25 of all DI ports. */
    SigDi26,	/**DI line 26 of all DI ports. */
    SigDi27,	/**DI line 27 of all DI ports. */
    SigDi28,	/**DI line 28 of all DI ports. */
    SigDi29,	/**DI line 29 of all DI ports. */
    SigDi30,	/**DI line 30 of all DI ports. */
    SigDi31,	/**DI line 31 of all DI ports. */
    SigDi32,	/**DI line 32 of all DI ports. */
    SigDi33,	/**DI line 33 of all DI ports. */
    SigDi34,	/**DI line 34 of all DI ports. */
    SigDi35,	/**DI line 35 of all DI ports. */
    SigDi36,	/**DI line 36 of all DI ports. */
    SigDi37,	/**DI line 37 of all DI ports. */
    SigDi38,	/**DI line 38 of all DI ports. */
    SigDi39,	/**DI line 39 of all DI ports. */
    SigDi40,	/**DI line 40 of all DI ports. */
    SigDi41,	/**DI line 41 of all DI ports. */
    SigDi42,	/**DI line 42 of all DI ports. */
    SigDi43,	/**DI line 43 of all DI ports. */
    SigDi44,	/**DI line 44 of all DI ports. */
    SigDi45,	/**DI line 45 of all DI ports. */
    SigDi46,	/**DI line 46 of all DI ports. */
    SigDi47,	/**DI line 47 of all DI ports. */
    SigDi48,	/**DI line 48 of all DI ports. */
    SigDi49,	/**DI line 49 of all DI ports. */
    SigDi50,	/**DI line 50 of all DI ports. */
    SigDi51,	/**DI line 51 of all DI ports. */
    SigDi52,	/**DI line 52 of all DI ports. */
    SigDi53,	/**DI line 53 of all DI ports. */
    SigDi54,	/**DI line 54 of all DI ports. */
    SigDi55,	/**DI line 55 of all DI ports. */
    SigDi56,	/**DI line 56 of all DI ports. */
    SigDi57,	/**DI line 57 of all DI ports. */
    SigDi58,	/**DI line 58 of all DI ports. */
    SigDi59,	/**DI line 59 of all DI ports. */
    SigDi60,	/**DI line 60 of all DI ports. */
    SigDi61,	/**DI line 61 of all DI ports. */
    SigDi62,	/**DI line 62 of all DI ports. */
    SigDi63,	/**DI line 63 of all DI ports. */
    SigDi64,	/**DI line 64 of all DI ports. */
    SigDi65,	/**DI line 65 of all DI ports. */
    SigDi66,	/**DI line 66 of all DI ports. */
    SigDi67,	/**DI line 67 of all DI ports. */
    SigDi68,	/**DI line 68 of all DI ports. */
    SigDi69,	/**DI line 69 of all DI ports. */
    SigDi70,	/**DI line 70 of all DI ports. */
    SigDi71,	/**DI line 71 of all DI ports. */
    SigDi72,	/**DI line 72 of all DI ports. */
    SigDi73,	/**DI line 73 of all DI ports. */
    SigDi74,	/**DI line 74 of all DI ports. */
    SigDi75,	/**DI line 75 of all DI ports. */
    SigDi76,	/**DI line 76 of all DI ports. */
    SigDi77,	/**DI line 77 of all DI ports. */
    SigDi78,	/**DI line 78 of all DI ports. */
    SigDi79,	/**DI line 79 of all DI ports. */
    SigDi80,	/**DI line 80 of all DI ports. */
    SigDi81,	/**DI line 81 of all DI ports. */
    SigDi82,	/**DI line 82 of all DI ports. */
    SigDi83,	/**DI line 83 of all DI ports. */
    SigDi84,	/**DI line 84 of all DI ports. */
    SigDi85,	/**DI line 85 of all DI ports. */
    SigDi86,	/**DI line 86 of all DI ports. */
    SigDi87,	/**DI line 87 of all DI ports. */
    SigDi88,	/**DI line 88 of all DI ports. */
    SigDi89,	/**DI line 89 of all DI ports. */
    SigDi90,	/**DI line 90 of all DI ports. */
    SigDi91,	/**DI line 91 of all DI ports. */
    SigDi92,	/**DI line 92 of all DI ports. */
    SigDi93,	/**DI line 93 of all DI ports. */
    SigDi94,	/**DI line 94 of all DI ports. */
    SigDi95,	/**DI line 95 of all DI ports. */
    SigDi96,	/**DI line 96 of all DI ports. */
    SigDi97,	/**DI line 97 of all DI ports. */
    SigDi98,	/**DI line 98 of all DI ports. */
    SigDi99,	/**DI line 99 of all DI ports. */
    SigDi100,	/**DI line 100 of all DI ports. */
    SigDi101,	/**DI line 101 of all DI ports. */
    SigDi102,	/**DI line 102 of all DI ports. */
    SigDi103,	/**DI line 103 of all DI ports. */
    SigDi104,	/**DI line 104 of all DI ports. */
    SigDi105,	/**DI line 105 of all DI ports. */
    SigDi106,	/**DI line 106 of all DI ports. */
    SigDi107,	/**DI line 107 of all DI ports. */
    SigDi108,	/**DI line 108 of all DI ports. */
    SigDi109,	/**DI line 109 of all DI ports. */
    SigDi110,	/**DI line 110 of all DI ports. */
    SigDi111,	/**DI line 111 of all DI ports. */
    SigDi112,	/**DI line 112 of all DI ports. */
    SigDi113,	/**DI line 113 of all DI ports. */
    SigDi114,	/**DI line 114 of all DI ports. */
    SigDi115,	/**DI line 115 of all DI ports. */
    SigDi116,	/**DI line 116 of all DI ports. */
    SigDi117,	/**DI line 117 of all DI ports. */
    SigDi118,	/**DI line 118 of all DI ports. */
    SigDi119,	/**DI line 119 of all DI ports. */
    SigDi120,	/**DI line 120 of all DI ports. */
    SigDi121,	/**DI line 121 of all DI ports. */
    SigDi122,	/**DI line 122 of all DI ports. */
    SigDi123,	/**DI line 123 of all DI ports. */
    SigDi124,	/**DI line 124 of all DI ports. */
    SigDi125,	/**DI line 125 of all DI ports. */
    SigDi126,	/**DI line 126 of all DI ports. */
    SigDi127,	/**DI line 127 of all DI ports. */
    SigDi128,	/**DI line 128 of all DI ports. */
    SigDi129,	/**DI line 129 of all DI ports. */
    SigDi130,	/**DI line 130 of all DI ports. */
    SigDi131,	/**DI line 131 of all DI ports. */
    SigDi132,	/**DI line 132 of all DI ports. */
    SigDi133,	/**DI line 133 of all DI ports. */
    SigDi134,	/**DI line 134 of all DI ports. */
    SigDi135,	/**DI line 135 of all DI ports. */
    SigDi136,	/**DI line 136 of all DI ports. */
    SigDi137,	/**DI line 137 of all DI ports. */
    SigDi138,	/**DI line 138 of all DI ports. */
    SigDi139,	/**DI line 139 of all DI ports. */
    SigDi140,	/**DI line 140 of all DI ports. */
    SigDi141,	/**DI line 141 of all DI ports. */
    SigDi142,	/**DI line 142 of all DI ports. */
    SigDi143,	/**DI line 143 of all DI ports. */
    SigDi144,	/**DI line 144 of all DI ports. */
    SigDi145,	/**DI line 145 of all DI ports. */
    SigDi146,	/**DI line 146 of all DI ports. */
    SigDi147,	/**DI line 147 of all DI ports. */
    SigDi148,	/**DI line 148 of all DI ports. */
    SigDi149,	/**DI line 149 of all DI ports. */
    SigDi150,	/**DI line 150 of all DI ports. */
    SigDi151,	/**DI line 151 of all DI ports. */
    SigDi152,	/**DI line 152 of all DI ports. */
    SigDi153,	/**DI line 153 of all DI ports. */
    SigDi154,	/**DI line 154 of all DI ports. */
    SigDi155,	/**DI line 155 of all DI ports. */
    SigDi156,	/**DI line 156 of all DI ports. */
    SigDi157,	/**DI line 157 of all DI ports. */
    SigDi158,	/**DI line 158 of all DI ports. */
    SigDi159,	/**DI line 159 of all DI ports. */
    SigDi160,	/**DI line 160 of all DI ports. */
    SigDi161,	/**DI line 161 of all DI ports. */
    SigDi162,	/**DI line 162 of all DI ports. */
    SigDi163,	/**DI line 163 of all DI ports. */
    SigDi164,	/**DI line 164 of all DI ports. */
    SigDi165,	/**DI line 165 of all DI ports. */
    SigDi166,	/**DI line 166 of all DI ports. */
    SigDi167,	/**DI line 167 of all DI ports. */
    SigDi168,	/**DI line 168 of all DI ports. */
    SigDi169,	/**DI line 169 of all DI ports. */
    SigDi170,	/**DI line 170 of all DI ports. */
    SigDi171,	/**DI line 171 of all DI ports. */
    SigDi172,	/**DI line 172 of all DI ports. */
    SigDi173,	/**DI line 173 of all DI ports. */
    SigDi174,	/**DI line 174 of all DI ports. */
    SigDi175,	/**DI line 175 of all DI ports. */
    SigDi176,	/**DI line 176 of all DI ports. */
    SigDi177,	/**DI line 177 of all DI ports. */
    SigDi178,	/**DI line 178 of all DI ports. */
    SigDi179,	/**DI line 179 of all DI ports. */
    SigDi180,	/**DI line 180 of all DI ports. */
    SigDi181,	/**DI line 181 of all DI ports. */
    SigDi182,	/**DI line 182 of all DI ports. */
    SigDi183,	/**DI line 183 of all DI ports. */
    SigDi184,	/**DI line 184 of all DI ports. */
    SigDi185,	/**DI line 185 of all DI ports. */
    SigDi186,	/**DI line 186 of all DI ports. */
    SigDi187,	/**DI line 187 of all DI ports. */
    SigDi188,	/**DI line 188 of all DI ports. */
    SigDi189,	/**DI line 189 of all DI ports. */
    SigDi190,	/**DI line 190 of all DI ports. */
    SigDi191,	/**DI line 191 of all DI ports. */
    SigDi192,	/**DI line 192 of all DI ports. */
    SigDi193,	/**DI line 193 of all DI ports. */
    SigDi194,	/**DI line 194 of all DI ports. */
    SigDi195,	/**DI line 195 of all DI ports. */
    SigDi196,	/**DI line 196 of all DI ports. */
    SigDi197,	/**DI line 197 of all DI ports. */
    SigDi198,	/**DI line 198 of all DI ports. */
    SigDi199,	/**DI line 199 of all DI ports. */
    SigDi200,	/**DI line 200 of all DI ports. */
    SigDi201,	/**DI line 201 of all DI ports. */
    SigDi202,	/**DI line 202 of all DI ports. */
    SigDi203,	/**DI line 203 of all DI ports. */
    SigDi204,	/**DI line 204 of all DI ports. */
    SigDi205,	/**DI line 205 of all DI ports. */
    SigDi206,	/**DI line 206 of all DI ports. */
    SigDi207,	/**DI line 207 of all DI ports. */
    SigDi208,	/**DI line 208 of all DI ports. */
    SigDi209,	/**DI line 209 of all DI ports. */
    SigDi210,	/**DI line 210 of all DI ports. */
    SigDi211,	/**DI line 211 of all DI ports. */
    SigDi212,	/**DI line 212 of all DI ports. */
    SigDi213,	/**DI line 213 of all DI ports. */
    SigDi214,	/**DI line 214 of all DI ports. */
    SigDi215,	/**DI line 215 of all DI ports. */
    SigDi216,	/**DI line 216 of all DI ports. */
    SigDi217,	/**DI line 217 of all DI ports. */
    SigDi218,	/**DI line 218 of all DI ports. */
    SigDi219,	/**DI line 219 of all DI ports. */
    SigDi220,	/**DI line 220 of all DI ports. */
    SigDi221,	/**DI line 221 of all DI ports. */
    SigDi222,	/**DI line 222 of all DI ports. */
    SigDi223,	/**DI line 223 of all DI ports. */
    SigDi224,	/**DI line 224 of all DI ports. */
    SigDi225,	/**DI line 225 of all DI ports. */
    SigDi226,	/**DI line 226 of all DI ports. */
    SigDi227,	/**DI line 227 of all DI ports. */
    SigDi228,	/**DI line 228 of all DI ports. */
    SigDi229,	/**DI line 229 of all DI ports. */
    SigDi230,	/**DI line 230 of all DI ports. */
    SigDi231,	/**DI line 231 of all DI ports. */
    SigDi232,	/**DI line 232 of all DI ports. */
    SigDi233,	/**DI line 233 of all DI ports. */
    SigDi234,	/**DI line 234 of all DI ports. */
    SigDi235,	/**DI line 235 of all DI ports. */
    SigDi236,	/**DI line 236 of all DI ports. */
    SigDi237,	/**DI line 237 of all DI ports. */
    SigDi238,	/**DI line 238 of all DI ports. */
    SigDi239,	/**DI line 239 of all DI ports. */
    SigDi240,	/**DI line 240 of all DI ports. */
    SigDi241,	/**DI line 241 of all DI ports. */
    SigDi242,	/**DI line 242 of all DI ports. */
    SigDi243,	/**DI line 243 of all DI ports. */
    SigDi244,	/**DI line 244 of all DI ports. */
    SigDi245,	/**DI line 245 of all DI ports. */
    SigDi246,	/**DI line 246 of all DI ports. */
    SigDi247,	/**DI line 247 of all DI ports. */
    SigDi248,	/**DI line 248 of all DI ports. */
    SigDi249,	/**DI line 249 of all DI ports. */
    SigDi250,	/**DI line 250 of all DI ports. */
    SigDi251,	/**DI line 251 of all DI ports. */
    SigDi252,	/**DI line 252 of all DI ports. */
    SigDi253,	/**DI line 253 of all DI ports. */
    SigDi254,	/**DI line 254 of all DI ports. */
    SigDi255,	/**DI line 255 of all DI ports. */
    /**
     * SigDio n is 375 + n, giving 375 for SigDio0 and 630 for SigDio255. The block follows
     * straight after SigDi255 at 374, and this arithmetic relies on both blocks keeping 256
     * entries each.
     */
    SigDio0,	/**DIO line 0 of all programmable DIO ports. */
    SigDio1,	/**DIO line 1 of all programmable DIO ports. */
    SigDio2,	/**DIO line 2 of all programmable DIO ports. */
    SigDio3,	/**DIO line 3 of all programmable DIO ports. */
    SigDio4,	/**DIO line 4 of all programmable DIO ports. */
    SigDio5,	/**DIO line 5 of all programmable DIO ports. */
    SigDio6,	/**DIO line 6 of all programmable DIO ports. */
    SigDio7,	/**DIO line 7 of all programmable DIO ports. */
    SigDio8,	/**DIO line 8 of all programmable DIO ports. */
    SigDio9,	/**DIO line 9 of all programmable DIO ports. */
    SigDio10,	/**DIO line 10 of all programmable DIO ports. */
    SigDio11,	/**DIO line 11 of all programmable DIO ports. */
    SigDio12,	/**DIO line 12 of all programmable DIO ports. */
    SigDio13,	/**DIO line 13 of all programmable DIO ports. */
    SigDio14,	/**DIO line 14 of all programmable DIO ports. */
    SigDio15,	/**DIO line 15 of all programmable DIO ports. */
    SigDio16,	/**DIO line 16 of all programmable DIO ports. */
    SigDio17,	/**DIO line 17 of all programmable DIO ports. */
    SigDio18,	/**DIO line 18 of all programmable DIO ports. */
    SigDio19,	/**DIO line 19 of all programmable DIO ports. */
    SigDio20,	/**DIO line 20 of all programmable DIO ports. */
    SigDio21,	/**DIO line 21 of all programmable DIO ports. */
    SigDio22,	/**DIO line 22 of all programmable DIO ports. */
    SigDio23,	/**DIO line 23 of all programmable DIO ports. */
    SigDio24,	/**DIO line 24 of all programmable DIO ports. */
    SigDio25,	/**DIO line 25 of all programmable DIO ports. */
    SigDio26,	/**DIO line 26 of all programmable DIO ports. */
    SigDio27,	/**DIO line 27 of all programmable DIO ports. */
    SigDio28,	/**DIO line 28 of all programmable DIO ports. */
    SigDio29,	/**DIO line 29 of all programmable DIO ports. */
    SigDio30,	/**DIO line 30 of all programmable DIO ports. */
    SigDio31,	/**DIO line 31 of all programmable DIO ports. */
    SigDio32,	/**DIO line 32 of all programmable DIO ports. */
    SigDio33,	/**DIO line 33 of all programmable DIO ports. */
    SigDio34,	/**DIO line 34 of all programmable DIO ports. */
    SigDio35,	/**DIO line 35 of all programmable DIO ports. */
    SigDio36,	/**DIO line 36 of all programmable DIO ports. */
    SigDio37,	/**DIO line 37 of all programmable DIO ports. */
    SigDio38,	/**DIO line 38 of all programmable DIO ports. */
    SigDio39,	/**DIO line 39 of all programmable DIO ports. */
    SigDio40,	/**DIO line 40 of all programmable DIO ports. */
    SigDio41,	/**DIO line 41 of all programmable DIO ports. */
    SigDio42,	/**DIO line 42 of all programmable DIO ports. */
    SigDio43,	/**DIO line 43 of all programmable DIO ports. */
    SigDio44,	/**DIO line 44 of all programmable DIO ports. */
    SigDio45,	/**DIO line 45 of all programmable DIO ports. */
    SigDio46,	/**DIO line 46 of all programmable DIO ports. */
    SigDio47,	/**DIO line 47 of all programmable DIO ports. */
    SigDio48,	/**DIO line 48 of all programmable DIO ports. */
    SigDio49,	/**DIO line 49 of all programmable DIO ports. */
    SigDio50,	/**DIO line 50 of all programmable DIO ports. */
    SigDio51,	/**DIO line 51 of all programmable DIO ports. */
    SigDio52,	/**DIO line 52 of all programmable DIO ports. */
    SigDio53,	/**DIO line 53 of all programmable DIO ports. */
    SigDio54,	/**DIO line 54 of all programmable DIO ports. */
    SigDio55,	/**DIO line 55 of all programmable DIO ports. */
    SigDio56,	/**DIO line 56 of all programmable DIO ports. */
    SigDio57,	/**DIO line 57 of all programmable DIO ports. */
    SigDio58,	/**DIO line 58 of all programmable DIO ports. */
    SigDio59,	/**DIO line 59 of all programmable DIO ports. */
    SigDio60,	/**DIO line 60 of all programmable DIO ports. */
    SigDio61,	/**DIO line 61 of all programmable DIO ports. */
    SigDio62,	/**DIO line 62 of all programmable DIO ports. */
    SigDio63,	/**DIO line 63 of all programmable DIO ports. */
    SigDio64,	/**DIO line 64 of all programmable DIO ports. */
    SigDio65,	/**DIO line 65 of all programmable DIO ports. */
    SigDio66,	/**DIO line 66 of all programmable DIO ports. */
    SigDio67,	/**DIO line 67 of all programmable DIO ports. */
    SigDio68,	/**DIO line 68 of all programmable DIO ports. */
    SigDio69,	/**DIO line 69 of all programmable DIO ports. */
    SigDio70,	/**DIO line 70 of all programmable DIO ports. */
    SigDio71,	/**DIO line 71 of all programmable DIO ports. */
    SigDio72,	/**DIO line 72 of all programmable DIO ports. */
    SigDio73,	/**DIO line 73 of all programmable DIO ports. */
    SigDio74,	/**DIO line 74 of all programmable DIO ports. */
    SigDio75,	/**DIO line 75 of all programmable DIO ports. */
    SigDio76,	/**DIO line 76 of all programmable DIO ports. */
    SigDio77,	/**DIO line 77 of all programmable DIO ports. */
    SigDio78,	/**DIO line 78 of all programmable DIO ports. */
    SigDio79,	/**DIO line 79 of all programmable DIO ports. */
    SigDio80,	/**DIO line 80 of all programmable DIO ports. */
    SigDio81,	/**DIO line 81 of all programmable DIO ports. */
    SigDio82,	/**DIO line 82 of all programmable DIO ports. */
    SigDio83,	/**DIO line 83 of all programmable DIO ports. */
    SigDio84,	/**DIO line 84 of all programmable DIO ports. */
    SigDio85,	/**DIO line 85 of all programmable DIO ports. */
    SigDio86,	/**DIO line 86 of all programmable DIO ports. */
    SigDio87,	/**DIO line 87 of all programmable DIO ports. */
    SigDio88,	/**DIO line 88 of all programmable DIO ports. */
    SigDio89,	/**DIO line 89 of all programmable DIO ports. */
    SigDio90,	/**DIO line 90 of all programmable DIO ports. */
    SigDio91,	/**DIO line 91 of all programmable DIO ports. */
    SigDio92,	/**DIO line 92 of all programmable DIO ports. */
    SigDio93,	/**DIO line 93 of all programmable DIO ports. */
    SigDio94,	/**DIO line 94 of all programmable DIO ports. */
    SigDio95,	/**DIO line 95 of all programmable DIO ports. */
    SigDio96,	/**DIO line 96 of all programmable DIO ports. */
    SigDio97,	/**DIO line 97 of all programmable DIO ports. */
    SigDio98,	/**DIO line 98 of all programmable DIO ports. */
    SigDio99,	/**DIO line 99 of all programmable DIO ports. */
    SigDio100,	/**DIO line 100 of all programmable DIO ports. */
    SigDio101,	/**DIO line 101 of all programmable DIO ports. */
    SigDio102,	/**DIO line 102 of all programmable DIO ports. */
    SigDio103,	/**DIO line 103 of all programmable DIO ports. */
    SigDio104,	/**DIO line 104 of all programmable DIO ports. */
    SigDio105,	/**DIO line 105 of all programmable DIO ports. */
    SigDio106,	/**DIO line 106 of all programmable DIO ports. */
    SigDio107,	/**DIO line 107 of all programmable DIO ports. */
    SigDio108,	/**DIO line 108 of all programmable DIO ports. */
    SigDio109,	/**DIO line 109 of all programmable DIO ports. */
    SigDio110,	/**DIO line 110 of all programmable DIO ports. */
    SigDio111,	/**DIO line 111 of all programmable DIO ports. */
    SigDio112,	/**DIO line 112 of all programmable DIO ports. */
    SigDio113,	/**DIO line 113 of all programmable DIO ports. */
    SigDio114,	/**DIO line 114 of all programmable DIO ports. */
    SigDio115,	/**DIO line 115 of all programmable DIO ports. */
    SigDio116,	/**DIO line 116 of all programmable DIO ports. */
    SigDio117,	/**DIO line 117 of all programmable DIO ports. */
    SigDio118,	/**DIO line 118 of all programmable DIO ports. */
    SigDio119,	/**DIO line 119 of all programmable DIO ports. */
    SigDio120,	/**DIO line 120 of all programmable DIO ports. */
    SigDio121,	/**DIO line 121 of all programmable DIO ports. */
    SigDio122,	/**DIO line 122 of all programmable DIO ports. */
    SigDio123,	/**DIO line 123 of all programmable DIO ports. */
    SigDio124,	/**DIO line 124 of all programmable DIO ports. */
    SigDio125,	/**DIO line 125 of all programmable DIO ports. */
    SigDio126,	/**DIO line 126 of all programmable DIO ports. */
    SigDio127,	/**DIO line 127 of all programmable DIO ports. */
    SigDio128,	/**DIO line 128 of all programmable DIO ports. */
    SigDio129,	/**DIO line 129 of all programmable DIO ports. */
    SigDio130,	/**DIO line 130 of all programmable DIO ports. */
    SigDio131,	/**DIO line 131 of all programmable DIO ports. */
    SigDio132,	/**DIO line 132 of all programmable DIO ports. */
    SigDio133,	/**DIO line 133 of all programmable DIO ports. */
    SigDio134,	/**DIO line 134 of all programmable DIO ports. */
    SigDio135,	/**DIO line 135 of all programmable DIO ports. */
    SigDio136,	/**DIO line 136 of all programmable DIO ports. */
    SigDio137,	/**DIO line 137 of all programmable DIO ports. */
    SigDio138,	/**DIO line 138 of all programmable DIO ports. */
    SigDio139,	/**DIO line 139 of all programmable DIO ports. */
    SigDio140,	/**DIO line 140 of all programmable DIO ports. */
    SigDio141,	/**DIO line 141 of all programmable DIO ports. */
    SigDio142,	/**DIO line 142 of all programmable DIO ports. */
    SigDio143,	/**DIO line 143 of all programmable DIO ports. */
    SigDio144,	/**DIO line 144 of all programmable DIO ports. */
    SigDio145,	/**DIO line 145 of all programmable DIO ports. */
    SigDio146,	/**DIO line 146 of all programmable DIO ports. */
    SigDio147,	/**DIO line 147 of all programmable DIO ports. */
    SigDio148,	/**DIO line 148 of all programmable DIO ports. */
    SigDio149,	/**DIO line 149 of all programmable DIO ports. */
    SigDio150,	/**DIO line 150 of all programmable DIO ports. */
    SigDio151,	/**DIO line 151 of all programmable DIO ports. */
    SigDio152,	/**DIO line 152 of all programmable DIO ports. */
    SigDio153,	/**DIO line 153 of all programmable DIO ports. */
    SigDio154,	/**DIO line 154 of all programmable DIO ports. */
    SigDio155,	/**DIO line 155 of all programmable DIO ports. */
    SigDio156,	/**DIO line 156 of all programmable DIO ports. */
    SigDio157,	/**DIO line 157 of all programmable DIO ports. */
    SigDio158,	/**DIO line 158 of all programmable DIO ports. */
    SigDio159,	/**DIO line 159 of all programmable DIO ports. */
    SigDio160,	/**DIO line 160 of all programmable DIO ports. */
    SigDio161,	/**DIO line 161 of all programmable DIO ports. */
    SigDio162,	/**DIO line 162 of all programmable DIO ports. */
    SigDio163,	/**DIO line 163 of all programmable DIO ports. */
    SigDio164,	/**DIO line 164 of all programmable DIO ports. */
    SigDio165,	/**DIO line 165 of all programmable DIO ports. */
    SigDio166,	/**DIO line 166 of all programmable DIO ports. */
    SigDio167,	/**DIO line 167 of all programmable DIO ports. */
    SigDio168,	/**DIO line 168 of all programmable DIO ports. */
    SigDio169,	/**DIO line 169 of all programmable DIO ports. */
    SigDio170,	/**DIO line 170 of all programmable DIO ports. */
    SigDio171,	/**DIO line 171 of all programmable DIO ports. */
    SigDio172,	/**DIO line 172 of all programmable DIO ports. */
    SigDio173,	/**DIO line 173 of all programmable DIO ports. */
    SigDio174,	/**DIO line 174 of all programmable DIO ports. */
    SigDio175,	/**DIO line 175 of all programmable DIO ports. */
    SigDio176,	/**DIO line 176 of all programmable DIO ports. */
    SigDio177,	/**DIO line 177 of all programmable DIO ports. */
    SigDio178,	/**DIO line 178 of all programmable DIO ports. */
    SigDio179,	/**DIO line 179 of all programmable DIO ports. */
    SigDio180,	/**DIO line 180 of all programmable DIO ports. */
    SigDio181,	/**DIO line 181 of all programmable DIO ports. */
    SigDio182,	/**DIO line 182 of all programmable DIO ports. */
    SigDio183,	/**DIO line 183 of all programmable DIO ports. */
    SigDio184,	/**DIO line 184 of all programmable DIO ports. */
    SigDio185,	/**DIO line 185 of all programmable DIO ports. */
    SigDio186,	/**DIO line 186 of all programmable DIO ports. */
    SigDio187,	/**DIO line 187 of all programmable DIO ports. */
    SigDio188,	/**DIO line 188 of all programmable DIO ports. */
    SigDio189,	/**DIO line 189 of all programmable DIO ports. */
    SigDio190,	/**DIO line 190 of all programmable DIO ports. */
    SigDio191,	/**DIO line 191 of all programmable DIO ports. */
    SigDio192,	/**DIO line 192 of all programmable DIO ports. */
    SigDio193,	/**DIO line 193 of all programmable DIO ports. */
    SigDio194,	/**DIO line 194 of all programmable DIO ports. */
    SigDio195,	/**DIO line 195 of all programmable DIO ports. */
    SigDio196,	/**DIO line 196 of all programmable DIO ports. */
    SigDio197,	/**DIO line 197 of all programmable DIO ports. */
    SigDio198,	/**DIO line 198 of all programmable DIO ports. */
    SigDio199,	/**DIO line 199 of all programmable DIO ports. */
    SigDio200,	/**DIO line 200 of all programmable DIO ports. */
    SigDio201,	/**DIO line 201 of all programmable DIO ports. */
    SigDio202,	/**DIO line 202 of all programmable DIO ports. */
    SigDio203,	/**DIO line 203 of all programmable DIO ports. */
    SigDio204,	/**DIO line 204 of all programmable DIO ports. */
    SigDio205,	/**DIO line 205 of all programmable DIO ports. */
    SigDio206,	/**DIO line 206 of all programmable DIO ports. */
    SigDio207,	/**DIO line 207 of all programmable DIO ports. */
    SigDio208,	/**DIO line 208 of all programmable DIO ports. */
    SigDio209,	/**DIO line 209 of all programmable DIO ports. */
    SigDio210,	/**DIO line 210 of all programmable DIO ports. */
    SigDio211,	/**DIO line 211 of all programmable DIO ports. */
    SigDio212,	/**DIO line 212 of all programmable DIO ports. */
    SigDio213,	/**DIO line 213 of all programmable DIO ports. */
    SigDio214,	/**DIO line 214 of all programmable DIO ports. */
    SigDio215,	/**DIO line 215 of all programmable DIO ports. */
    SigDio216,	/**DIO line 216 of all programmable DIO ports. */
    SigDio217,	/**DIO line 217 of all programmable DIO ports. */
    SigDio218,	/**DIO line 218 of all programmable DIO ports. */
    SigDio219,	/**DIO line 219 of all programmable DIO ports. */
    SigDio220,	/**DIO line 220 of all programmable DIO ports. */
    SigDio221,	/**DIO line 221 of all programmable DIO ports. */
    SigDio222,	/**DIO line 222 of all programmable DIO ports. */
    SigDio223,	/**DIO line 223 of all programmable DIO ports. */
    SigDio224,	/**DIO line 224 of all programmable DIO ports. */
    SigDio225,	/**DIO line 225 of all programmable DIO ports. */
    SigDio226,	/**DIO line 226 of all programmable DIO ports. */
    SigDio227,	/**DIO line 227 of all programmable DIO ports. */
    SigDio228,	/**DIO line 228 of all programmable DIO ports. */
    SigDio229,	/**DIO line 229 of all programmable DIO ports. */
    SigDio230,	/**DIO line 230 of all programmable DIO ports. */
    SigDio231,	/**DIO line 231 of all programmable DIO ports. */
    SigDio232,	/**DIO line 232 of all programmable DIO ports. */
    SigDio233,	/**DIO line 233 of all programmable DIO ports. */
    SigDio234,	/**DIO line 234 of all programmable DIO ports. */
    SigDio235,	/**DIO line 235 of all programmable DIO ports. */
    SigDio236,	/**DIO line 236 of all programmable DIO ports. */
    SigDio237,	/**DIO line 237 of all programmable DIO ports. */
    SigDio238,	/**DIO line 238 of all programmable DIO ports. */
    SigDio239,	/**DIO line 239 of all programmable DIO ports. */
    SigDio240,	/**DIO line 240 of all programmable DIO ports. */
    SigDio241,	/**DIO line 241 of all programmable DIO ports. */
    SigDio242,	/**DIO line 242 of all programmable DIO ports. */
    SigDio243,	/**DIO line 243 of all programmable DIO ports. */
    SigDio244,	/**DIO line 244 of all programmable DIO ports. */
    SigDio245,	/**DIO line 245 of all programmable DIO ports. */
    SigDio246,	/**DIO line 246 of all programmable DIO ports. */
    SigDio247,	/**DIO line 247 of all programmable DIO ports. */
    SigDio248,	/**DIO line 248 of all programmable DIO ports. */
    SigDio249,	/**DIO line 249 of all programmable DIO ports. */
    SigDio250,	/**DIO line 250 of all programmable DIO ports. */
    SigDio251,	/**DIO line 251 of all programmable DIO ports. */
    SigDio252,	/**DIO line 252 of all programmable DIO ports. */
    SigDio253,	/**DIO line 253 of all programmable DIO ports. */
    SigDio254,	/**DIO line 254 of all programmable DIO ports. */
    SigDio255,	/**DIO line 255 of all programmable DIO ports. */
    /**
     * The counter signals come as four blocks of eight, each indexed 0 to 7. Clocks are 631 + n,
     * gates 639 + n, outputs 647 + n and frequency outputs 655 + n. The gate of counter 3, for
     * example, is 639 + 3 = 642. Counter indexes above 7 have no constant here.
     */
    SigCntClk0,	/**Input counter clock 0. */
    SigCntClk1,	/**Input counter clock 1. */
    SigCntClk2,	/**Input counter clock 2. */
    SigCntClk3,	/**Input counter clock 3. */
    SigCntClk4,	/**Input counter clock 4. */
    SigCntClk5,	/**Input counter clock 5. */
    SigCntClk6,	/**Input counter clock 6. */
    SigCntClk7,	/**Input counter clock 7. */
    /**
     * SigCntGate n is 639 + n, from 639 to 646. It is eight above the matching SigCntClk n.
     */
    SigCntGate0,	/**Input counter gate 0. */
    SigCntGate1,	/**Input counter gate 1. */
    SigCntGate2,	/**Input counter gate 2. */
    SigCntGate3,	/**Input counter gate 3. */
    SigCntGate4,	/**Input counter gate 4. */
    SigCntGate5,	/**Input counter gate 5. */
    SigCntGate6,	/**Input counter gate 6. */
    SigCntGate7,	/**Input counter gate 7. */
    /**
     * SigCntOut n is 647 + n, from 647 to 654. It is sixteen above the matching SigCntClk n.
     */
    SigCntOut0,	/**Output content in internal counter 0. */
    SigCntOut1,	/**Output content in internal counter 1. */
    SigCntOut2,	/**Output content in internal counter 2. */
    SigCntOut3,	/**Output content in internal counter 3. */
    SigCntOut4,	/**Output content in internal counter 4. */
    SigCntOut5,	/**Output content in internal counter 5. */
    SigCntOut6,	/**Output content in internal counter 6. */
    SigCntOut7,	/**Output content in internal counter 7. */
    /**
     * SigCntFout n is 655 + n, from 655 to 662. All eight share the same text, so the index in the
     * name is the only thing that tells them apart.
     */
    SigCntFout0,	/**Frequency output. */
    SigCntFout1,	/**Frequency output. */
    SigCntFout2,	/**Frequency output. */
    SigCntFout3,	/**Frequency output. */
    SigCntFout4,	/**Frequency output. */
    SigCntFout5,	/**Frequency output. */
    SigCntFout6,	/**Frequency output. */
    SigCntFout7,	/**Frequency output. */
    /**
     * SigAmsiPin n is 663 + n for n from 0 to 19, ending at 682. This block has twenty entries,
     * unlike the blocks of eight around it.
     */
    SigAmsiPin0,	/**AMSI pin 0. */
    SigAmsiPin1,	/**AMSI pin 1. */
    SigAmsiPin2,	/**AMSI pin 2. */
    SigAmsiPin3,	/**AMSI pin 3. */
    SigAmsiPin4,	/**AMSI pin 4. */
    SigAmsiPin5,	/**AMSI pin 5. */
    SigAmsiPin6,	/**AMSI pin 6. */
    SigAmsiPin7,	/**AMSI pin 7. */
    SigAmsiPin8,	/**AMSI pin 8. */
    SigAmsiPin9,	/**AMSI pin 9. */
    SigAmsiPin10,	/**AMSI pin 10. */
    SigAmsiPin11,	/**AMSI pin 11. */
    SigAmsiPin12,	/**AMSI pin 12. */
    SigAmsiPin13,	/**AMSI pin 13. */
    SigAmsiPin14,	/**AMSI pin 14. */
    SigAmsiPin15,	/**AMSI pin 15. */
    SigAmsiPin16,	/**AMSI pin 16. */
    SigAmsiPin17,	/**AMSI pin 17. */
    SigAmsiPin18,	/**AMSI pin 18. */
    SigAmsiPin19,	/**AMSI pin 19. */
    /**
     * The internal clock constants are not ordered by frequency. This run goes from 2Hz at 683 to
     * 2MHz at 689, while 1KHz is 2 and 60MHz is 11. Comparing ordinals or toInt values therefore
     * does not compare rates.
     */
    SigInternal2Hz,	/**Internal 2Hz*/
    SigInternal20Hz,	/**Internal 20Hz*/
    SigInternal200Hz,	/**Internal 200Hz*/
    SigInternal2KHz,	/**Internal 2KHz*/
    SigInternal20KHz,	/**Internal 20KHz*/
    SigInternal200KHz,	/**Internal 200KHz*/
    SigInternal2MHz,	/**Internal 2MHz*/
    /**
     * SigExtAnaTrigger1 is 690 while SigExtAnaTrigger0 is 16. Trigger 1 cannot be reached by
     * adding one to trigger 0, and each has to be named directly. The same holds for any pair
     * split across the list like this.
     */
    SigExtAnaTrigger1,		/**External analog trigger 1 */
    /**
     * SigExtDigRefClock is 691. It is not adjacent to SigExtDigClock at 17.
     */
    SigExtDigRefClock,	/**External channel reference digital clock.*/
    /**
     * SigInternal100MHz is 692, and SigInternal16384KHz further down is 734. Both sit well apart
     * from the internal clocks at 1 to 11 and 683 to 689, so no range check over one block covers
     * every internal clock.
     */
    SigInternal100MHz,	/**Internal dig debounce clock 100M */
    /**
     * SigAiConvClock is 693. It sits between the internal 100MHz clock and the ADC latency
     * triggers.
     */
    SigAiConvClock,		/**Analog convert clock */
    /**
     * SigExtDigTrg0AdcLatency is 694 and SigExtDigTrg1AdcLatency is 695. They are linked to
     * SigExtDigTrigger0 and SigExtDigTrigger1, at 18 and 19, only by name, so no offset maps one
     * pair to the other.
     */
    SigExtDigTrg0AdcLatency,		/**Digital input trigger 0 for ADC latency*/
    SigExtDigTrg1AdcLatency,	/**Digital input trigger 1 for ADC latency*/
    /**
     * The six SigMDSI constants run from 696 to 701 in the order shown. That order is two
     * triggers, then their two latency variants, then the reference clock, then the conversion
     * clock.
     */
    SigMDSITrg0,					/**External digital trigger 0 from MDSI connector*/
    SigMDSITrg1,					/**External digital trigger 1 from MDSI connector*/
    SigMDSITrg0AdcLatency,			/**External digital trigger 0 from MDSI connector for ADC latency*/
    SigMDSITrg1AdcLatency,			/**External digital trigger 1 from MDSI connector for ADC latency*/
    SigMDSIRefClock,				/**External digital clock 0 from MDSI connector*/
    SigMDSIClock,					/**Digital conversion clock from MDSI connector*/
    /**
     * SigDiPatternMatch0 is 702. It is a separate value from the single SigDiPatternMatch at 12.
     * Line n of this block is 702 + n, so SigDiPatternMatch31 is 733, and there is no constant for
     * a line above 31.
     */
    SigDiPatternMatch0,	/**DI pattern match line 0.*/
    SigDiPatternMatch1,	/**DI pattern match line 1.*/
    SigDiPatternMatch2,	/**DI pattern match line 2.*/
    SigDiPatternMatch3,	/**DI pattern match line 3.*/
    SigDiPatternMatch4,	/**DI pattern match line 4.*/
    SigDiPatternMatch5,	/**DI pattern match line 5.*/
    SigDiPatternMatch6,	/**DI pattern match line 6.*/
    SigDiPatternMatch7,	/**DI pattern match line 7.*/
    SigDiPatternMatch8,	/**DI pattern match line 8.*/
    SigDiPatternMatch9,	/**DI pattern match line 9.*/
    SigDiPatternMatch10,	/**DI pattern match line 10.*/
    SigDiPatternMatch11,	/**DI pattern match line 11.*/
    SigDiPatternMatch12,	/**DI pattern match line 12.*/
    SigDiPatternMatch13,	/**DI pattern match line 13.*/
    SigDiPatternMatch14,	/**DI pattern match line 14.*/
    SigDiPatternMatch15,	/**DI pattern match line 15.*/
    SigDiPatternMatch16,	/**DI pattern match line 16.*/
    SigDiPatternMatch17,	/**DI pattern match line 17.*/
    SigDiPatternMatch18,	/**DI pattern match line 18.*/
    SigDiPatternMatch19,	/**DI pattern match line 19.*/
    SigDiPatternMatch20,	/**DI pattern match line 20.*/
    SigDiPatternMatch21,	/**DI pattern match line 21.*/
    SigDiPatternMatch22,	/**DI pattern match line 22.*/
    SigDiPatternMatch23,	/**DI pattern match line 23.*/
    SigDiPatternMatch24,	/**DI pattern match line 24.*/
    SigDiPatternMatch25,	/**DI pattern match line 25.*/
    SigDiPatternMatch26,	/**DI pattern match line 26.*/
    SigDiPatternMatch27,	/**DI pattern match line 27.*/
    SigDiPatternMatch28,	/**DI pattern match line 28.*/
    SigDiPatternMatch29,	/**DI pattern match line 29.*/
    SigDiPatternMatch30,	/**DI pattern match line 30.*/
    SigDiPatternMatch31,	/**DI pattern match line 31.*/
    /**
     * SigInternal16384KHz is 734. It comes right after the last pattern match line and before the
     * junction signals.
     */
    SigInternal16384KHz,			/**Internal 16384KHz*/
    /**
     * The six junction constants take 735 to 740 in the order sync, conversion clock, clock
     * division, trigger start, trigger stop, acquisition start.
     */
    SigSyncJunction,				/**Synchronous junction, start synchronous conversion was issued */
    SigConvClkJunction,				/**Conversion clock junction, sample clock for analog channel was issued */
    SigClkDivJunction,				/**Clock division junction, clock division was issued */
    SigTrgStrJunction,				/**Trigger start junction, trigger was issued */
    SigTrgStpJunction,				/**Trigger stop junction, stop signal of trigger was issued */
    SigAcqStaJunction,				/**Acquisition start junction, acquisition was issued */
    /**
     * SigClkDiv n is 741 + n for n from 0 to 15, so SigClkDiv15 is 756. This is distinct from
     * SigClkDivJunction at 737.
     */
    SigClkDiv0,						/**Clock division 0 */
    SigClkDiv1,						/**Clock division 1 */
    SigClkDiv2,						/**Clock division 2 */
    SigClkDiv3,						/**Clock division 3 */
    SigClkDiv4,						/**Clock division 4 */
    SigClkDiv5,						/**Clock division 5 */
    SigClkDiv6,						/**Clock division 6 */
    SigClkDiv7,						/**Clock division 7 */
    SigClkDiv8,						/**Clock division 8 */
    SigClkDiv9,						/**Clock division 9 */
    SigClkDiv10,					/**Clock division 10 */
    SigClkDiv11,					/**Clock division 11 */
    SigClkDiv12,					/**Clock division 12 */
    SigClkDiv13,					/**Clock division 13 */
    SigClkDiv14,					/**Clock division 14 */
    SigClkDiv15,					/**Clock division 15 */
    /**
     * SigAcqEng n is 757 + n for n from 0 to 15, ending at 772.
     */
    SigAcqEng0,						/**Engine 0 acquisition trigger output */	
    SigAcqEng1,						/**Engine 1 acquisition trigger output */
    SigAcqEng2,                     /**Engine 2 acquisition trigger output */
    SigAcqEng3,                     /**Engine 3 acquisition trigger output */
    SigAcqEng4,                     /**Engine 4 acquisition trigger output */
    SigAcqEng5,                     /**Engine 5 acquisition trigger output */
    SigAcqEng6,                     /**Engine 6 acquisition trigger output */
    SigAcqEng7,                     /**Engine 7 acquisition trigger output */
    SigAcqEng8,                     /**Engine 8 acquisition trigger output */
    SigAcqEng9,                     /**Engine 9 acquisition trigger output */
    SigAcqEng10,                    /**Engine 10 acquisition trigger output */
    SigAcqEng11,                    /**Engine 11 acquisition trigger output */
    SigAcqEng12,                    /**Engine 12 acquisition trigger output */
    SigAcqEng13,                    /**Engine 13 acquisition trigger output */
    SigAcqEng14,                    /**Engine 14 acquisition trigger output */
    SigAcqEng15,                    /**Engine 15 acquisition trigger output */
    /**
     * SigSwTrg n is 773 + n for n from 0 to 31, so SigSwTrg31 is 804. This is the largest indexed
     * block after the per-line DI, DIO and AI ones.
     */
    SigSwTrg0,						/**Software trigger 0 */
    SigSwTrg1,                      /**Software trigger 1 */
    SigSwTrg2,                      /**Software trigger 2 */
    SigSwTrg3,                      /**Software trigger 3 */
    SigSwTrg4,                      /**Software trigger 4 */
    SigSwTrg5,                      /**Software trigger 5 */
    SigSwTrg6,                      /**Software trigger 6 */
    SigSwTrg7,                      /**Software trigger 7 */
    SigSwTrg8,                      /**Software trigger 8 */
    SigSwTrg9,                      /**Software trigger 9 */
    SigSwTrg10,                     /**Software trigger 10 */
    SigSwTrg11,                     /**Software trigger 11 */
    SigSwTrg12,                     /**Software trigger 12 */
    SigSwTrg13,                     /**Software trigger 13 */
    SigSwTrg14,                     /**Software trigger 14 */
    SigSwTrg15,                     /**Software trigger 15 */
    SigSwTrg16,						/**Software trigger 16 */
    SigSwTrg17,                     /**Software trigger 17 */
    SigSwTrg18,                     /**Software trigger 18 */
    SigSwTrg19,                     /**Software trigger 19 */
    SigSwTrg20,                     /**Software trigger 20 */
    SigSwTrg21,                     /**Software trigger 21 */
    SigSwTrg22,                     /**Software trigger 22 */
    SigSwTrg23,                     /**Software trigger 23 */
    SigSwTrg24,						/**Software trigger 24 */
    SigSwTrg25,                     /**Software trigger 25 */
    SigSwTrg26,                     /**Software trigger 26 */
    SigSwTrg27,                     /**Software trigger 27 */
    SigSwTrg28,                     /**Software trigger 28 */
    SigSwTrg29,                     /**Software trigger 29 */
    SigSwTrg30,                     /**Software trigger 30 */
    SigSwTrg31,                     /**Software trigger 31 */
    /**
     * SigBpSlotIn n is 805 + n for n from 0 to 15, ending at 820. The single SigSlotOut that
     * follows is 821 and has no index.
     */
    SigBpSlotIn0,					/**Backplane In 0 */
    SigBpSlotIn1,                   /**Backplane In 1 */
    SigBpSlotIn2,                   /**Backplane In 2 */
    SigBpSlotIn3,                   /**Backplane In 3 */
    SigBpSlotIn4,                   /**Backplane In 4 */
    SigBpSlotIn5,                   /**Backplane In 5 */
    SigBpSlotIn6,                   /**Backplane In 6 */
    SigBpSlotIn7,                   /**Backplane In 7 */
    SigBpSlotIn8,                   /**Backplane In 8 */
    SigBpSlotIn9,                   /**Backplane In 9 */
    SigBpSlotIn10,                  /**Backplane In 10 */
    SigBpSlotIn11,                  /**Backplane In 11 */
    SigBpSlotIn12,                  /**Backplane In 12 */
    SigBpSlotIn13,                  /**Backplane In 13 */
    SigBpSlotIn14,                  /**Backplane In 14 */
    SigBpSlotIn15,                  /**Backplane In 15 */
    SigSlotOut,						/**Slot out */
    /**
     * SigPFP n is 822 + n for n from 0 to 7, ending at 829.
     */
    SigPFP0,						/**Pass filtering trigger 0 */
    SigPFP1,                        /**Pass filtering trigger 1 */
    SigPFP2,                        /**Pass filtering trigger 2 */
    SigPFP3,                        /**Pass filtering trigger 3 */
    SigPFP4,                        /**Pass filtering trigger 4 */
    SigPFP5,                        /**Pass filtering trigger 5 */
    SigPFP6,                        /**Pass filtering trigger 6 */
    SigPFP7,	                    /**Pass filtering trigger 7 */
    /**
     * SigClkGen n is 830 + n for n from 0 to 3. All four share the same text, so only the index
     * tells them apart.
     */
    SigClkGen0,		/**Clock from clock generator */
    SigClkGen1,                     /**Clock from clock generator */
    SigClkGen2,                     /**Clock from clock generator */
    SigClkGen3,                     /**Clock from clock generator */
    /**
     * SigCntSClk n is 834 + n, from 834 to 841. It is a separate value from SigCntClk n at 631 +
     * n, even though both carry the same counter index.
     */
    SigCntSClk0,					/**Clock from counter 0 for simultaneous counting mode */
    SigCntSClk1,                    /**Clock from counter 1 for simultaneous counting mode */
    SigCntSClk2,                    /**Clock from counter 2 for simultaneous counting mode */
    SigCntSClk3,                    /**Clock from counter 3 for simultaneous counting mode */
    SigCntSClk4,                    /**Clock from counter 4 for simultaneous counting mode */
    SigCntSClk5,                    /**Clock from counter 5 for simultaneous counting mode */
    SigCntSClk6,                    /**Clock from counter 6 for simultaneous counting mode */
    /**
     * SigCntSClk7 is the last constant, at ordinal 841, so values().length is 842. New constants
     * belong after it, with the terminating semicolon moved behind them. Inserting, removing or
     * reordering anything earlier shifts every later ordinal by one. That changes the int that
     * toInt produces for native calls which take or return a SignalDrop as a plain int, such as
     * getOutSignal and setOutSignal in TAbsChannel.
     */
    SigCntSClk7;                    /**Clock from counter 7 for simultaneous counting mode */

    /**
     * Returns the integer value of this signal drop, which is its ordinal.
     */
    public final int toInt(){return ordinal();}

    /**
     * This method returns the string representation of signaldrop value.
     * @return The string that holding signaldrop's name.
     * usage:
     *    SignalDrop s1 = SignalDrop.SigDio0;
     *    String temp = s1.toString();
     * @see SignalDrop
     */
    @Override
    public String toString(){return BDaqApi.AdxEnumToString(this);}
}
